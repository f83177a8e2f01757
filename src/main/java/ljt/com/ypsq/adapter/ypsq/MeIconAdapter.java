/*
 * Binds each ItemBean's drawable resource id and name to the image and label of an item_me_icon
 * cell, keeping no state.
 */
package ljt.com.ypsq.adapter.ypsq;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.CustomViewHolder;
import ljt.com.ypsq.model.ypsq.bean.ItemBean;

public class MeIconAdapter extends BaseQuickAdapter<ItemBean,CustomViewHolder> {
    public MeIconAdapter(@Nullable List<ItemBean> data) {
        super(R.layout.item_me_icon, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, ItemBean item) {
        // The image is given as a drawable id, as in the home icon adapter.
        helper.setImage(R.id.item_img,mContext,item.getDrawableId());
        helper.setText(R.id.item_text,item.getName());
    }
}
