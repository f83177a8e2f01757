package ljt.com.ypsq.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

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
        // Null items are skipped. The finish time goes through Long.valueOf before it is
        // formatted.
        if (item != null) {
            helper.setTextViewMsg(2131296881, item.getInfo());
            helper.setTextViewMsg(2131296949, com.blankj.utilcode.util.TimeUtils.millis2String(Long.valueOf(item.getFinshtime())));
            helper.setTextViewMsg(2131296801, item.getAdditionval());
        }
    }
}
