/*
 * Connects the task-center view to its model. Each public action reads its parameters from the
 * view and sends them under a fixed request code: 1013 for the page, 1014 for buying and 1017 for
 * signing in. The reply is routed back to the matching view callback by that code.
 */
package ljt.com.ypsq.model.fxw.taskCenter;

import ljt.com.ypsq.model.fxw.base.BasePresenter;
import ljt.com.ypsq.model.fxw.bean.aGsonData;

public class TaskCenterPresenter extends BasePresenter<TaskCenterInterface> implements BasePresenter.InetSuccessGson {
    private TaskCenterModel model;

    public TaskCenterPresenter(TaskCenterInterface view) {
        super(view);
        model = new TaskCenterModel(this);
    }

    //任务中心页面
    public void getTaskCenterPage() {
        model.getTaskCenterPage(getAttachView().getTaskCenterParams(), 1013);
    }

    //购买任务
    public void buyTask() {
        model.buyTask(getAttachView().getBuyTaskParams(), 1014);
    }

    //签到
    public void signToday() {
        model.signToday(getAttachView().getSignTodayParams(), 1017);
    }

    @Override
    public InetSuccessGson getInetSuccessGsonListener() {
        return this;
    }

    @Override
    public void onCodeError(int requestCode, String code, String msg) {
        getAttachView().onFail(requestCode,code,msg);
        // The error message is also shown as a toast here, besides being passed to the view's
        // onFail.
        showToast(msg);
    }

    @Override
    public void onDataSuccess(int requestCode, aGsonData data) {
        switch (requestCode) {
            case 1013:
                // Only the page request passes the parsed data on. The buy and sign-in callbacks
                // carry no payload, and unknown codes are ignored.
                getAttachView().onTaskCenterPage(data);
                break;
            case 1014:
                getAttachView().onBuyTaskResult();
                break;
            case 1017:
                getAttachView().onSignTodayResult();
                break;
        }
    }
}
