package ljt.com.ypsq.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.model.fxw.bean.VipRankBean;

/**
 * Binds VipRankBean rows the same way as the activity list, then appends a coin icon to the right
 * of the amount. The finish time is parsed from milliseconds, and the icon is re-created for each
 * bound row.
 */
public class BiListAdapter extends BaseQuickAdapter<VipRankBean, CustomViewHolder> {
    public BiListAdapter(int layoutResId, @Nullable List<VipRankBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, VipRankBean item) {
        if (item != null) {
            helper.setTextViewMsg(R.id.name_tv, item.getInfo());
            helper.setTextViewMsg(R.id.finshtime_tv, TimeUtils.millis2String(Long.valueOf(item.getFinshtime())));
            helper.setTextViewMsg(R.id.money_tv, item.getAdditionval());
            // getDrawable(int) returns a new drawable for each call, so each row gets its own icon
            // instance.
            Drawable iconMap = mContext.getResources().getDrawable(R.drawable.ic_coin);
            // setCompoundDrawables draws nothing unless the bounds are set. Here the bounds are
            // the drawable's minimum size.
            iconMap.setBounds(0, 0, iconMap.getMinimumWidth(), iconMap.getMinimumHeight());
            // The icon goes in the right-hand slot only, and the start, top and bottom slots are
            // cleared.
            helper.getTextView(R.id.money_tv).setCompoundDrawables(null, null, iconMap, null);
            helper.getTextView(R.id.money_tv).setCompoundDrawablePadding(3);// 设置图片和text之间的间距
        }

    }





}
