/*
 * Loads each string item into the cell's image view. A separate branch shows the add-photo
 * drawable for the marker value "-1".
 */
package ljt.com.ypsq.adapter.ypsq;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.CustomViewHolder;

/**
 * 评价商品列表
 */

public class AppreaseGoodsImageAdapter extends BaseQuickAdapter<String, CustomViewHolder> {

    /**
     * The layout is fixed to item_apprease_image, so callers pass only the list of strings.
     */
    public AppreaseGoodsImageAdapter(@Nullable List<String> data) {
        super(R.layout.item_apprease_image, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, String item) {
        if (item != "-1") {
            helper.setImage(R.id.iv_apprease_image, mContext, item);
        } else {
            helper.setImage(R.id.iv_apprease_image, mContext, R.drawable.ic_add_photo);
        }
    }
}
