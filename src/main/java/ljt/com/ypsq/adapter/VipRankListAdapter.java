/*
 * Binds each VIP rank record to a row showing its info text, a formatted finish time and its
 * addition value.
 */
package ljt.com.ypsq.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.model.fxw.bean.VipRankBean;

/**
 * VIP等级说明列表
 */

public class VipRankListAdapter extends BaseQuickAdapter<VipRankBean, CustomViewHolder> {

    public VipRankListAdapter(int layoutResId, @Nullable List<VipRankBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, VipRankBean item) {
        if (item != null) {
            helper.setTextViewMsg(R.id.tv_title, item.getInfo());
            // finshtime is a millisecond timestamp held as a string. It is parsed with
            // Long.valueOf and formatted by TimeUtils.millis2String with that utility's default
            // pattern.
            helper.setTextViewMsg(R.id.tv_finish_time, com.blankj.utilcode.util.TimeUtils.millis2String(Long.valueOf(item.getFinshtime())));
            helper.setTextViewMsg(R.id.tv_addition_value, item.getAdditionval());
        }
    }
}
