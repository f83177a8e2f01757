/*
 * Binds goods cells of item_goods_v: thumbnail, name, the original price struck through and the
 * member price, both prefixed with the yuan sign.
 */
package ljt.com.ypsq.adapter.ypsq;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.CustomViewHolder;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.utils.StringUtils;

public class HomeLikesGoodsAdapter extends BaseQuickAdapter<ListData,CustomViewHolder> {
    public HomeLikesGoodsAdapter(@Nullable List<ListData> data) {
        super(R.layout.item_goods_v, data);
    }
    @Override
    protected void convert(CustomViewHolder helper, ListData item) {
        helper.setImage(R.id.iv_item_goods_img, mContext, item.thumb);
        helper.setText(R.id.tv_item_name, StringUtils.check(item.p_name));
        helper.setText(R.id.tv_item_goods_old_price,"￥"+StringUtils.check(item.original_price));
        helper.setText(R.id.tv_item_goods_new_price,"￥"+StringUtils.check(item.associator_price));
        TextView tv = helper.getView(R.id.tv_item_goods_old_price);
        // Reapplied on every bind, so recycled cells keep the old-price strike-through;
        // setPaintFlags replaces the full flag set rather than adding to it.
        tv.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
