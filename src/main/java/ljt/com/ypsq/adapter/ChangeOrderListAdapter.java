/*
 * Binds each trade record to one list row. BaseQuickAdapter calls convert for each visible row,
 * and it copies the record's phone, price, number, total price and creation time into their text
 * views.
 */
package ljt.com.ypsq.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.model.fxw.bean.ChangeOrderBean;

/**
 * 交易记录
 */
public class ChangeOrderListAdapter extends BaseQuickAdapter<ChangeOrderBean, CustomViewHolder> {
    public ChangeOrderListAdapter(int layoutResId, @Nullable List<ChangeOrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, ChangeOrderBean item) {
        helper.setTextViewMsg(R.id.phone_u_tv, item.getPhone());
        helper.setTextViewMsg(R.id.order_price_tv, item.getPrice());
        // The view ids differ from the field names here: number feeds gold_tv and total_price
        // feeds money_tv.
        helper.setTextViewMsg(R.id.gold_tv, item.getNumber());
        helper.setTextViewMsg(R.id.money_tv, item.getTotal_price());
        helper.setTextViewMsg(R.id.finshtime_tv, item.getCreatetime());
    }
}
