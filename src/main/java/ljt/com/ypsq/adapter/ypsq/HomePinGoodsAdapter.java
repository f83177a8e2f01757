/*
 * Binds compact goods cells showing only a thumbnail, a sold count and the member price.
 */
package ljt.com.ypsq.adapter.ypsq;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.CustomViewHolder;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.utils.StringUtils;

public class HomePinGoodsAdapter extends BaseQuickAdapter<ListData,CustomViewHolder> {
    public HomePinGoodsAdapter(@Nullable List<ListData> data) {
        super(R.layout.item_goods_pin, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, ListData item) {
        helper.setImage(R.id.iv_item_goods_img, mContext, item.thumb);
        // Wraps the checked sold count between 已售 and 件, so a count of 12 reads 已售12件.
        helper.setText(R.id.tv_item_goods_sale, "已售" + StringUtils.check(item.sold) + "件");
        helper.setText(R.id.tv_money, "￥" + StringUtils.check(item.associator_price));
    }
}
