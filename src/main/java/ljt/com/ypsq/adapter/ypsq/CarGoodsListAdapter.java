/*
 * Binds a cart item row with a Glide thumbnail, name, count, spec, member price and a selection
 * mark. The select, delete, minus and plus controls are reported as child clicks, so the host
 * changes the item's data and rebinds to update the row.
 */
package ljt.com.ypsq.adapter.ypsq;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.CustomViewHolder;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.utils.StringUtils;

/**
 *   购物车商品
 */
public class CarGoodsListAdapter extends BaseQuickAdapter<ListData, CustomViewHolder> {

    public CarGoodsListAdapter(@Nullable List<ListData> data) {
        super(R.layout.item_car_goods, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, ListData item) {
        // Without a thumb URL a recycled row's picture is cleared.
        if (StringUtils.useful(item.thumb)) {
            Glide.with(mContext).load(item.thumb).into((ImageView) helper.getView(R.id.iv_car_goods_thumb));
        } else {
            Glide.clear((ImageView) helper.getView(R.id.iv_car_goods_thumb));
        }
        helper.setText(R.id.tv_goods_item_name, StringUtils.check(item.p_name));
        helper.setText(R.id.tv_goods_count, StringUtils.check(item.count));
        // The two spec parts are joined with a tab.
        helper.setText(R.id.tv_goods_spec, StringUtils.check(item.con_content1) + "\t" + StringUtils.check(item.con_content2));
        helper.setText(R.id.tv_goods_price, "￥" + StringUtils.check(item.associator_price));
        // The mark follows item.selected. Toggling it on screen therefore means changing that
        // field and rebinding the row.
        helper.getView(R.id.iv_selected_car_goods_item).setSelected(item.selected);
        helper.addOnClickListener(R.id.iv_selected_car_goods_item);
        helper.addOnClickListener(R.id.iv_delete_car_goods_item);
        // These ids belong to the minus and plus count controls.
        helper.addOnClickListener(R.id.rv_car_goods_num_jian);
        helper.addOnClickListener(R.id.rv_car_goods_num_add);
    }
}
