/*
 * Binds TaskBean rows for owned boxes. task_level picks one of three box images, and the row shows
 * name, progress in days, rewards, currency, popularity, the required task and the finish time.
 * Most values pass through setTextViewMsg, so zero fractions are dropped.
 */
package ljt.com.ypsq.adapter;

import android.support.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.model.fxw.bean.TaskBean;

public class MyBoxListAdapter extends BaseQuickAdapter<TaskBean, CustomViewHolder> {


    public MyBoxListAdapter(int layoutResId, @Nullable List<TaskBean> data) {
        super(layoutResId, data);
    }

    //宝箱样式
    private int[] xiangzi = new int[]{R.drawable.ic_bx1,
            R.drawable.ic_bx2,
            R.drawable.ic_bx3};


    //背景样式
    private int[] bacState = new int[]{R.drawable.bg_circle_yellow,
            R.drawable.grade_orange,
            R.drawable.bg_circle_gray};


    @Override
    protected void convert(CustomViewHolder helper, TaskBean item) {
        if (item != null) {
            // Converts the level to a zero-based index. For example, "3" becomes 2, which selects
            // ic_bx3. Other levels leave the image unchanged.
            int level = Integer.valueOf(item.getTask_level()) - 1;
            if (level < 3 && level >= 0) {
                helper.setImage(R.id.xz_iv, mContext, xiangzi[level]);
            }
            helper.setTextViewMsg(R.id.box_name_tv, item.getTask_name());
            // Shows elapsed days against the cycle length. For example, 4 of 30 days reads "4/30".
            helper.setTextViewMsg(R.id.time_tv, item.getDays_passed() + "/" + item.getCycle());
            helper.setTextViewMsg(R.id.reward_money_tv, item.getReward_money());
            helper.setTextViewMsg(R.id.cwb_tv, item.getFrog_currency());
            helper.setTextViewMsg(R.id.box_popularity_tv, item.getPopularity());
            helper.setTextViewMsg(R.id.currency_tv, item.getReward_currency());
            helper.setTextViewMsg(R.id.end_time_tv, "所需任务：" + item.getTask_rule());
            // finshtime must be a numeric millisecond string. Otherwise Long.valueOf throws.
            helper.setTextViewMsg(R.id.accomplish_time_tv, "完成时间：" + TimeUtils.millis2String(Long.valueOf(item.getFinshtime())));

        }

    }


}
