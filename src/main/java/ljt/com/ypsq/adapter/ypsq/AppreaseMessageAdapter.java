/*
 * Binds each review row: the reviewer name (masked when anonymous), the review text, a circular
 * avatar, and a nested three-column grid of up to three review images. Each bind creates a new
 * GridLayoutManager and a new AppreaseGoodsImageAdapter for the inner list.
 */
package ljt.com.ypsq.adapter.ypsq;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.CustomViewHolder;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.utils.GlideUtils;
import ljt.com.ypsq.utils.StringUtils;

/**
 * 评价列表
 */

public class AppreaseMessageAdapter extends BaseQuickAdapter<ListData, CustomViewHolder> {

    public AppreaseMessageAdapter(@Nullable List<ListData> data) {
        super(R.layout.item_apprease_message, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, ListData item) {
        // An anonymous flag of "1" masks the name as "***". Otherwise the reviewer's nickname is shown.
        String name = item.anonymous.equals("1") ? "***" : StringUtils.check(item.nickname);
        helper.setText(R.id.tv_user_name, name);
        helper.setText(R.id.tv_item_content, StringUtils.checkString(item.describe));
        // 加载图片
        if (StringUtils.useful(item.code_url)) {
            // The avatar is loaded only when code_url passes StringUtils.useful. Otherwise the
            // image view is not touched in this bind.
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.code_url, helper.getView(R.id.iv_user_avatar));
        }

        RecyclerView reImages = helper.getView(R.id.rv_apprease_images);
        // Nested scrolling is turned off so the inner grid moves with the outer list instead of
        // scrolling on its own.
        reImages.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        reImages.setLayoutManager(layoutManager);
        // Only the image fields that pass StringUtils.useful are added, in order image1 to image3.
        // A review with none gets an empty grid.
        List<String> urls = new ArrayList<>();
        if (StringUtils.useful(item.image1)) {
            urls.add(item.image1);
        }
        if (StringUtils.useful(item.image2)) {
            urls.add(item.image2);
        }
        if (StringUtils.useful(item.image3)) {
            urls.add(item.image3);
        }
        AppreaseGoodsImageAdapter imageAdapter = new AppreaseGoodsImageAdapter(urls);
        reImages.setAdapter(imageAdapter);
    }
}
