/*
 * Binds goods rows with a Glide-loaded thumbnail, the product name, a member price and an original
 * price, each price prefixed with the yuan sign and the original one struck through.
 */
package ljt.com.ypsq.adapter.ypsq;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.CustomViewHolder;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.utils.StringUtils;

public class GoodsLibGoodsAdapter extends BaseQuickAdapter<ListData,CustomViewHolder> {
    public GoodsLibGoodsAdapter(@Nullable List<ListData> data) {
        super(R.layout.item_goods_lib_goods, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, ListData item) {
        // The image is loaded only when StringUtils.useful accepts the thumb URL; otherwise a
        // recycled row's picture is cleared.
        if (StringUtils.useful(item.thumb)) {
            // Loading into the same ImageView replaces any earlier Glide request for it, which
            // matters when rows are recycled.
            Glide.with(mContext).load(item.thumb).into((ImageView) helper.getView(R.id.iv_item_goods_img));
        } else {
            Glide.clear((ImageView) helper.getView(R.id.iv_item_goods_img));
        }
        helper.setText(R.id.tv_item_name, StringUtils.check(item.p_name));
        helper.setText(R.id.tv_item_goods_new_price, "￥"+StringUtils.check(item.associator_price));
        helper.setText(R.id.tv_item_goods_old_price, "￥"+StringUtils.check(item.original_price));
        TextView tv = helper.getView(R.id.tv_item_goods_old_price);
        // setPaintFlags replaces the whole flag set with strike-through alone, and it runs on
        // every bind, so each row's original price shows struck through.
        tv.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
