/*
 * Binds group-buy goods rows: image, group-buy price, name, how many people joined the group, and
 * the member price shown struck through as the old price.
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

public class GoodsListAdapter extends BaseQuickAdapter<ListData,CustomViewHolder> {
    public GoodsListAdapter(@Nullable List<ListData> data) {
        super(R.layout.item_goods_h, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, ListData item) {
        // Null entries are skipped, leaving whatever the recycled row last showed.
        if (item != null) {
            helper.setImage(R.id.item_goods_img, mContext, item.thumb);
            helper.setText(R.id.tv_money, "￥"+ StringUtils.check(item.pintuan_price));
            helper.setText(R.id.tv_item_name, StringUtils.check(item.p_name));
            helper.setText(R.id.tv_item_have_sale, StringUtils.check(item.pintuan_count)+"人拼团");
            TextView tv = helper.getTextView(R.id.tv_item_goods_old_price);
            tv.setText("￥"+ StringUtils.check(item.associator_price));
            // Flags are set on the TextView's paint directly and combine strike-through with
            // anti-aliasing; set this way they replace any flags the paint had.
            tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }
}
