package ljt.com.ypsq.adapter.ypsq;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.adapter.CustomViewHolder;
import ljt.com.ypsq.model.ypsq.bean.GoodsEditOrderBean;
import ljt.com.ypsq.utils.StringUtils;

/**
 * 商品子列表
 */

public class GoodsEditOrderListAdapter extends BaseQuickAdapter<GoodsEditOrderBean, CustomViewHolder> {

    /**
     * isOrder shows the unit price instead of the member price. isApprease has an effect only when
     * isOrder is also set.
     */
    private boolean isOrder = false;
    private boolean isApprease = false;

    public GoodsEditOrderListAdapter(@Nullable List<GoodsEditOrderBean> data) {
        super(2131493030, data);
    }

    public GoodsEditOrderListAdapter(@Nullable List<GoodsEditOrderBean> data, boolean isOrder) {
        super(2131493030, data);
        this.isOrder = isOrder;
    }

    public GoodsEditOrderListAdapter(@Nullable List<GoodsEditOrderBean> data, boolean isOrder, boolean isApprease) {
        super(2131493030, data);
        this.isApprease = isApprease;
        this.isOrder = isOrder;
    }

    @Override
    protected void convert(CustomViewHolder helper, GoodsEditOrderBean item) {
        if (item != null) {
            helper.setImage(2131296495, mContext, item.getThumb());
            helper.setText(2131296844, StringUtils.check(item.getP_name()));
            // The price and count group is hidden only when all three values are null.
            if (item.getUnit_price() == null && item.getAssociator_price() == null && item.getCount() == null) {
                helper.setGone(2131296566,false);
            } else {
                helper.setGone(2131296566,true);
                helper.setText(2131296846, "￥" + StringUtils.check(
                        isOrder ? item.getUnit_price() : item.getAssociator_price()));
                helper.setText(2131296845, "X " + StringUtils.check(item.getCount()));
            }
            helper.setText(2131296843, "规格:" + StringUtils.check(item.getCon_content1())
                    + StringUtils.check(item.getCon_content2()));

            // In review mode the group stays visible, but price and count are blanked and a review
            // button is shown in their place.
            if (isApprease && isOrder) {//评价按钮点击显示
                helper.setGone(2131296566,true);
                helper.setText(2131296846, "");
                helper.setText(2131296845, "");
                helper.setVisible(2131296954, true);
                helper.addOnClickListener(2131296954);
            } else {
                // Outside review mode the button is hidden, which also resets recycled rows.
                helper.setGone(2131296954,false);
            }
        }
    }
}
