/*
 * View contract for the user's task list: it supplies request parameters and receives two TaskBean
 * lists from one reply.
 */
package ljt.com.ypsq.model.fxw.taskList;

import java.util.List;
import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseViewInterface;
import ljt.com.ypsq.model.fxw.bean.TaskBean;

public interface TaskListInterface extends BaseViewInterface {
    void onTaskListResult(List<TaskBean> list_task_ing);
    void onBoxListResult(List<TaskBean> list_task_ed);
    Map<String, Object> getRequestParams();
}
