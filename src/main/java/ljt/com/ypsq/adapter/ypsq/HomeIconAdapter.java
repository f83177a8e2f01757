/*
 * Binds each HomeIconBean's drawable resource id and name to the image and label of an
 * item_home_icon row, with no state of its own.
 */
package ljt.com.ypsq.adapter.ypsq;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.CustomViewHolder;
import ljt.com.ypsq.model.ypsq.bean.HomeIconBean;

public class HomeIconAdapter extends BaseQuickAdapter<HomeIconBean,CustomViewHolder> {
    public HomeIconAdapter(@Nullable List<HomeIconBean> data) {
        super(R.layout.item_home_icon, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, HomeIconBean item) {
        // The picture is passed as a drawable id, not a URL.
        helper.setImage(R.id.item_img,mContext,item.getDrawableId());
        helper.setText(R.id.item_text,item.getName());
    }
}
