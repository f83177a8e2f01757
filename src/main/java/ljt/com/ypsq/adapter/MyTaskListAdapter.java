/*
 * Binds TaskBean rows that each hold two subtasks. Each subtask gets a progress bar, a completion
 * marker and an info text. Progress values are parsed from strings, and both markers are
 * registered as child click targets for the adapter's listener.
 */
package ljt.com.ypsq.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.model.fxw.bean.TaskBean;
import ljt.com.ypsq.widget.TextProgressBar;

/**
 * 我的任务列表
 */
public class MyTaskListAdapter extends BaseQuickAdapter<TaskBean, CustomViewHolder> {
    public MyTaskListAdapter(int layoutResId, @Nullable List<TaskBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, TaskBean item) {
        if (item != null) {
            // The income and the reward text are bound first. The reward is wrapped as "(N元)", and
            // setTextViewMsg turns "(8.00元)" into "(8元)" only if the text ends with ".00", which
            // it does not here.
            helper.setTextViewMsg(R.id.income_tv, item.getIncome());
            helper.setTextViewMsg(R.id.xf_tv, "(" + item.getReward_money() + "元)");
            ((TextProgressBar) helper.getView(R.id.pro)).setMax(Integer.valueOf(item.getTaskoneneednum()));
            ((TextProgressBar) helper.getView(R.id.pro)).setProgress(Integer.valueOf(item.getTaskonefinishnum()));
            // Status "0" leaves the first marker unselected. Any other value selects it.
            if (item.getTaskonestatus().equals("0")) {
                helper.getView(R.id.has_wc).setSelected(false);
            } else {
                helper.getView(R.id.has_wc).setSelected(true);
            }
            helper.setTextViewMsg(R.id.content_tv, item.getTaskoneinfo());

            ((TextProgressBar) helper.getView(R.id.pro1)).setMax(Integer.valueOf(item.getTasktwoneednum()));
            ((TextProgressBar) helper.getView(R.id.pro1)).setProgress(Integer.valueOf(item.getTasktwofinishnum()));
            // The second subtask follows the same rules as the first, using the "two" fields and
            // the views with suffix 1.
            if (item.getTasktwostatus().equals("0")) {
                helper.getView(R.id.has_wc1).setSelected(false);
            } else {
                helper.getView(R.id.has_wc1).setSelected(true);
            }
            helper.setTextViewMsg(R.id.content_tv1, item.getTasktwoinfo());

            // Both markers are registered on every bind, so a tap on either one reaches the
            // adapter's child click listener.
            helper.addOnClickListener(R.id.has_wc);
            helper.addOnClickListener(R.id.has_wc1);


        }

    }





}
