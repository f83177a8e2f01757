/*
 * Requests the task list under code 1024 when a view is attached. It splits that single reply into
 * two view callbacks, and errors go to the view's onFail.
 */
package ljt.com.ypsq.model.fxw.taskList;

import ljt.com.ypsq.model.fxw.base.BasePresenter;
import ljt.com.ypsq.model.fxw.bean.aGsonData;

public class TaskListPresenter extends BasePresenter<TaskListInterface> implements BasePresenter.InetSuccessGson {
    private TaskListModel model;

    public TaskListPresenter(TaskListInterface view) {
        super(view);
        this.model = new TaskListModel(this);
    }

    //我的任务列表
    public void getMyTaskList() {
        // No request is sent when the view has detached, so no callback follows.
        if (isViewAttached())
            model.getMyTaskList(getAttachView().getRequestParams(), 1024);
    }

    @Override
    public InetSuccessGson getInetSuccessGsonListener() {
        return this;
    }

    @Override
    public void onCodeError(int requestCode, String code, String msg) {
        getAttachView().onFail(requestCode,code,msg);
    }

    @Override
    public void onDataSuccess(int requestCode, aGsonData json) {
        switch (requestCode) {
            case 1024:
                // The view gets the tasks first and then the boxes, both from the same parsed
                // response. Whatever getMytask and getMybox return is passed on unchanged.
                getAttachView().onTaskListResult(json.getMytask());
                getAttachView().onBoxListResult(json.getMybox());
                break;
        }
    }
}
