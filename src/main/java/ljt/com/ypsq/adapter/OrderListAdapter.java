/*
 * Binds OrderBean rows with a masked phone number, price, amount and an action button. The type
 * passed to the constructor is fixed for the adapter's lifetime. It sets the button label and is
 * stored as the button's tag, so a click handler can read it.
 */
package ljt.com.ypsq.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.model.fxw.bean.OrderBean;
import ljt.com.ypsq.utils.StringUtils;

/**
 * 订单列表
 */
public class OrderListAdapter extends BaseQuickAdapter<OrderBean, CustomViewHolder> {
    public OrderListAdapter(int layoutResId, @Nullable List<OrderBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    private int type;

    @Override
    protected void convert(CustomViewHolder helper, OrderBean item) {
        if (item != null) {
            // The mask keeps the first 3 and last 4 characters. For example, "13812345678" becomes
            // "138****5678". substring throws StringIndexOutOfBoundsException if a number accepted
            // by StringUtils.useful is shorter than 4 characters.
            if (StringUtils.useful(item.getMobile())) {
                helper.setTextViewMsg(R.id.phone_u_tv,
                        item.getMobile().substring(0, 3) + "****" +
                                item.getMobile().substring(item.getMobile().length() - 4, item.getMobile().length()));
            }
            helper.setTextViewMsg(R.id.order_price_tv, item.getPrice());
            helper.setTextViewMsg(R.id.gold_tv, item.getNumber());
            // The tag carries the adapter's type into the child click handler registered on the
            // next line.
            helper.setTag(R.id.dh_tv, type);
            helper.addOnClickListener(R.id.dh_tv);
            // Type 1 labels the button 收购. Every other type labels it 出售.
            if (type == 1) {
                helper.setTextViewMsg(R.id.dh_tv, "收购");
            } else {
                helper.setTextViewMsg(R.id.dh_tv, "出售");
            }
        }

    }





}
