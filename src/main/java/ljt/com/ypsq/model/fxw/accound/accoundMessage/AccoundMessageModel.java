/*
 * Sends the account-details request: the parameter map is serialized to JSON with Gson, wrapped as
 * a request body and enqueued with this model as callback. Replies and failures are passed
 * unchanged, with their request id, to the presenter.
 */
package ljt.com.ypsq.model.fxw.accound.accoundMessage;

import com.google.gson.Gson;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseModel2;
import okhttp3.RequestBody;

import org.json.JSONException;

public class AccoundMessageModel extends BaseModel2 {

    private AccoundMessagePresenter presenter;


    public AccoundMessageModel(AccoundMessagePresenter presenter) {
        this.presenter = presenter;
    }

    public void getAccoundMessage(Map<String, Object> params, int reqid) {
        Gson gson = new Gson();
        RequestBody body = getRequestBody(gson.toJson(params));
        net(getService().app_accound_message(body), reqid);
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
