/*
 * Serializes the view's parameter map to JSON, sends it as the act-message request and forwards
 * each reply or failure, with its request id, to ActPresenter.
 */
package ljt.com.ypsq.model.fxw.act;

import com.google.gson.Gson;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseModel2;
import okhttp3.RequestBody;

import org.json.JSONException;

public class ActModel extends BaseModel2 {

    private ActPresenter presenter;


    public ActModel(ActPresenter presenter) {
        this.presenter = presenter;
    }

    public void getActMessage(Map<String, Object> params, int reqid) {
        Gson gson = new Gson();
        RequestBody body = getRequestBody(gson.toJson(params));
        net(getService().app_act_message(body), reqid);
    }

    @Override
    public void onFailure(int reqid, String response_code, String response_msg, String errmsg) {
        presenter.onFail(reqid, response_code, response_msg);
    }

    @Override
    public void onResponse(int reqid, String result) throws JSONException {
        presenter.onSuccess(reqid, result);
    }
}
