/*
 * Sends the three task-center requests and forwards every reply or failure to its presenter. Each
 * method builds its body with getRequestBodyAddCommonParams instead of plain Gson JSON. It tags
 * the call with the given request code, which the presenter later uses to route the reply.
 */
package ljt.com.ypsq.model.fxw.taskCenter;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseModel2;

import org.json.JSONException;

public class TaskCenterModel extends BaseModel2 {
    private TaskCenterPresenter presenter;

    public TaskCenterModel(TaskCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(int requestCode, String response) throws JSONException {
        // The raw response string is passed through unchanged; this class does no parsing.
        presenter.onSuccess(requestCode, response);
    }

    @Override
    public void onFailure(int requestCode, String code, String msg, String data) {
        // The data argument is not passed on to the presenter.
        presenter.onFail(requestCode, code, msg);
    }

    public void getTaskCenterPage(Map<String, Object> params, int requestCode) {
        // The page request uses code 1013, passed in by the presenter, and the model stores no
        // codes itself.
        net(getService().app_task_center_page(getRequestBodyAddCommonParams(params)), requestCode);
    }

    public void buyTask(Map<String, Object> params, int requestCode) {
        net(getService().app_buy_task(getRequestBodyAddCommonParams(params)), requestCode);
    }

    public void signToday(Map<String, Object> params, int requestCode) {
        net(getService().app_sign_today(getRequestBodyAddCommonParams(params)), requestCode);
    }
}
