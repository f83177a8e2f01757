/*
 * Binds goods cells with a thumbnail, the product name as the description text and the original
 * price.
 */
package ljt.com.ypsq.adapter.ypsq;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.CustomViewHolder;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.utils.StringUtils;

public class HomeTuiGoodsAdapter extends BaseQuickAdapter<ListData,CustomViewHolder> {
    public HomeTuiGoodsAdapter(@Nullable List<ListData> data) {
        super(R.layout.item_goods_tui, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, ListData item) {
        helper.setImage(R.id.iv_item_goods_img, mContext, item.thumb);
        helper.setText(R.id.tv_descript, StringUtils.check(item.p_name));
        // Unlike the other goods cells this one shows original_price, not the member price, as its
        // only price.
        helper.setText(R.id.tv_money,"￥" + StringUtils.check(item.original_price));
    }
}
