/*
 * Binds announcement rows showing a title and a creation time.
 */
package ljt.com.ypsq.adapter.ypsq;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.adapter.CustomViewHolder;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.utils.StringUtils;

public class GongGaoAdapter extends BaseQuickAdapter<ListData, CustomViewHolder> {

    public GongGaoAdapter(@Nullable List<ListData> data) {
        super(R.layout.item_gong_gao, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, ListData item) {
        helper.setText(R.id.tv_title, StringUtils.check(item.title));
        helper.setText(R.id.tv_subtitle, StringUtils.check(item.create_time));
        // 是否需要隐藏消息
        helper.isHindView(R.id.iv_unread_dot, true);
    }
}
