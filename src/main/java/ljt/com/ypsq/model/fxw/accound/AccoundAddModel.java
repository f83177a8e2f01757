/*
 * Sends the three account-adding requests. Each method serializes its parameter map to JSON with
 * Gson, wraps it as a request body and enqueues it through the inherited net call, with this model
 * as callback. Replies return through onResponse or onFailure under the same request id and are
 * forwarded unchanged to the owning presenter, which parses and dispatches them.
 */
package ljt.com.ypsq.model.fxw.accound;

import com.google.gson.Gson;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseModel2;
import okhttp3.RequestBody;

import org.json.JSONException;

public class AccoundAddModel extends BaseModel2 {

    private AccoundAddPresenter presenter;


    public AccoundAddModel(AccoundAddPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The reqid is opaque here; the presenter chooses it and later uses it to route the reply.
     */
    public void addBankCardAccound(Map<String, Object> params, int reqid) {
        Gson gson = new Gson();
        RequestBody body = getRequestBody(gson.toJson(params));
        net(getService().app_add_bank(body), reqid);
    }

    public void addZhiAccound(Map<String, Object> params, int reqid) {
        Gson gson = new Gson();
        RequestBody body = getRequestBody(gson.toJson(params));
        net(getService().app_add_zhi(body), reqid);
    }

    @Override
    public void onFailure(int reqid, String response_code, String response_msg, String errmsg) {
        presenter.onFail(reqid, response_code, response_msg);
    }

    @Override
    public void onResponse(int reqid, String result) throws JSONException {
        presenter.onSuccess(reqid, result);
    }

    public void sendPhoneCode(Map<String, Object> params, int reqid) {
        Gson gson = new Gson();
        RequestBody body = getRequestBody(gson.toJson(params));
        net(getService().app_get_mobile_code(body), reqid);
    }
}
