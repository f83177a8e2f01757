/*
 * Holds TaskBean items, but convert binds nothing, so each row shows only what its layout defines.
 */
package ljt.com.ypsq.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ljt.com.ypsq.model.fxw.bean.TaskBean;

/**
 * 任务列表
 */

public class TaskListAdapter extends BaseQuickAdapter<TaskBean, CustomViewHolder> {

    public TaskListAdapter(int layoutResId, @Nullable List<TaskBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, TaskBean item) {

    }

}
