/*
 * Binds goods rows showing the thumbnail, name, price with count, spec, and optionally a
 * go-to-review button. The constructor flags decide which price is shown: unit price when isOrder
 * is set, member price otherwise. The review button appears only when both isApprease and isOrder
 * are set.
 */
package ljt.com.ypsq.adapter.ypsq;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.CustomViewHolder;
import ljt.com.ypsq.model.ypsq.bean.GoodsEditOrderBean;
import ljt.com.ypsq.utils.StringUtils;

/**
 * 商品子列表
 */

public class GoodsEditOrderListAdapter extends BaseQuickAdapter<GoodsEditOrderBean, CustomViewHolder> {

    /**
     * Both flags default to false when the one-argument constructor is used.
     */
    private boolean isOrder = false;
    private boolean isApprease = false;

    public GoodsEditOrderListAdapter(@Nullable List<GoodsEditOrderBean> data) {
        super(R.layout.item_goods_edit_order, data);
    }

    public GoodsEditOrderListAdapter(@Nullable List<GoodsEditOrderBean> data, boolean isOrder) {
        super(R.layout.item_goods_edit_order, data);
        this.isOrder = isOrder;
    }

    public GoodsEditOrderListAdapter(@Nullable List<GoodsEditOrderBean> data, boolean isOrder, boolean isApprease) {
        super(R.layout.item_goods_edit_order, data);
        this.isApprease = isApprease;
        this.isOrder = isOrder;
    }

    @Override
    protected void convert(CustomViewHolder helper, GoodsEditOrderBean item) {
        if (item != null) {
            helper.setImage(R.id.iv_goods_thumb, mContext, item.getThumb());
            helper.setText(R.id.tv_goods_item_name, StringUtils.check(item.getP_name()));
            // The price and count block is hidden only when all three of unit price, member price
            // and count are null. If any one is present, the block is shown.
            if (item.getUnit_price() == null && item.getAssociator_price() == null && item.getCount() == null) {
                helper.setGone(R.id.ll_goods_price_count,false);
            } else {
                helper.setGone(R.id.ll_goods_price_count,true);
                helper.setText(R.id.tv_goods_price, "￥" + StringUtils.check(
                        isOrder ? item.getUnit_price() : item.getAssociator_price()));
                helper.setText(R.id.tv_goods_count, "X " + StringUtils.check(item.getCount()));
            }
            // The two spec parts are joined with no separator.
            helper.setText(R.id.tv_goods_spec, "规格:" + StringUtils.check(item.getCon_content1())
                    + StringUtils.check(item.getCon_content2()));

            // In review mode the price and count block stays visible but its texts are cleared,
            // and the review button becomes a child click. In every other mode the button is
            // removed with setGone false.
            if (isApprease && isOrder) {//评价按钮点击显示
                helper.setGone(R.id.ll_goods_price_count,true);
                helper.setText(R.id.tv_goods_price, "");
                helper.setText(R.id.tv_goods_count, "");
                helper.setVisible(R.id.tv_to_apprease, true);
                helper.addOnClickListener(R.id.tv_to_apprease);
            } else {
                helper.setGone(R.id.tv_to_apprease,false);
            }
        }
    }
}
