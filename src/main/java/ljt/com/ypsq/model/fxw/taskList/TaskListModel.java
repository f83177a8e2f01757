/*
 * Fetches the user's task list. The parameters become a JSON body, sent with the caller's request
 * code, and the reply or failure goes straight back to the presenter.
 */
package ljt.com.ypsq.model.fxw.taskList;

import com.google.gson.Gson;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseModel2;

import org.json.JSONException;

public class TaskListModel extends BaseModel2 {
    private TaskListPresenter presenter;

    public TaskListModel(TaskListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(int requestCode, String response) throws JSONException {
        presenter.onSuccess(requestCode,response);
    }

    @Override
    public void onFailure(int requestCode, String code, String msg, String data) {
        // The data is not passed on; only the code and the message reach the presenter.
        presenter.onFail(requestCode,code, msg);
    }

    public void getMyTaskList(Map<String, Object> params, int requestCode) {
        // A new Gson instance is made for each call; an empty map yields the JSON object {}.
        net(getService().app_my_task_list(getRequestBody(new Gson().toJson(params))),requestCode);
    }

}
