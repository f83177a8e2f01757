/*
 * Binds VipRankBean records into rows of info text, finish time and amount. The finish time is a
 * millisecond string, which is parsed to a long and formatted with the utility library's
 * TimeUtils.
 */
package ljt.com.ypsq.adapter;

import android.support.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.model.fxw.bean.VipRankBean;

public class ActListAdapter extends BaseQuickAdapter<VipRankBean, CustomViewHolder> {
    public ActListAdapter(int layoutResId, @Nullable List<VipRankBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, VipRankBean item) {
        if (item != null) {
            helper.setTextViewMsg(R.id.name_tv, item.getInfo());
            // Long.valueOf throws NumberFormatException if finshtime is null or not numeric, so it
            // must hold digits only.
            helper.setTextViewMsg(R.id.finshtime_tv, TimeUtils.millis2String(Long.valueOf(item.getFinshtime())));
            helper.setTextViewMsg(R.id.money_tv,item.getAdditionval());
        }

    }





}
