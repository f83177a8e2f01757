package ljt.com.ypsq.adapter.ypsq;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.adapter.CustomViewHolder;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.utils.StringUtils;

/**
 *   购物车商品
 */
public class CarGoodsListAdapter extends BaseQuickAdapter<ListData, CustomViewHolder> {

    public CarGoodsListAdapter(@Nullable List<ListData> data) {
        super(2131493007, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, ListData item) {
        // Without a thumb URL a recycled row's picture is cleared.
        if (StringUtils.useful(item.thumb)) {
            Glide.with(mContext).load(item.thumb).into((ImageView) helper.getView(2131296856));
        } else {
            Glide.clear((ImageView) helper.getView(2131296856));
        }
        helper.setText(2131296844, StringUtils.check(item.p_name));
        helper.setText(2131296845, StringUtils.check(item.count));
        helper.setText(2131296843, StringUtils.check(item.con_content1) + "\t" + StringUtils.check(item.con_content2));
        helper.setText(2131296846, "￥" + StringUtils.check(item.associator_price));
        // Selection comes from item.selected, so toggling must change the item and rebind the row.
        helper.getView(2131296857).setSelected(item.selected);
        // These four child views report clicks through the adapter's child click listener.
        helper.addOnClickListener(2131296857);
        helper.addOnClickListener(2131296509);
        helper.addOnClickListener(2131296497);
        helper.addOnClickListener(2131296496);
    }
}
