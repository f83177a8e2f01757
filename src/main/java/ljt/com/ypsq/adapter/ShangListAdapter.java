/*
 * Binds ShangBean rows with a thumbnail, a title and a creation time. The image is loaded through
 * the context passed to the constructor, and the time string is parsed as milliseconds and
 * formatted by TimeUtils.
 */
package ljt.com.ypsq.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.model.fxw.bean.ShangBean;

public class ShangListAdapter extends BaseQuickAdapter<ShangBean, CustomViewHolder> {
    private Context context;

    public ShangListAdapter(int layoutResId, @Nullable List<ShangBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(CustomViewHolder helper, ShangBean item) {
        if (item != null) {
            // The thumbnail loads only when StringUtils.useful accepts the URL. Otherwise the
            // previous image stays.
            helper.setImage(R.id.thumb_iv, context, item.getThumb());
            helper.setTextViewMsg(R.id.name_tv, item.getTitle());
            // createtime must be numeric. Otherwise Long.valueOf throws NumberFormatException.
            helper.setTextViewMsg(R.id.msg_tv,TimeUtils.millis2String(Long.valueOf(item.getCreatetime())));

        }

    }





}
