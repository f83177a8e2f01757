package ljt.com.ypsq.model.fxw.vip.vipLevelMessage;

import com.google.gson.Gson;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseModel2;

import org.json.JSONException;

/**
 * Sends the request and hands every outcome back to the presenter that created it. It keeps no
 * state of its own.
 */
public class VipLevelMessageModel  extends BaseModel2 {

    private VipLevelMessagePresenter presenter;

    public VipLevelMessageModel(VipLevelMessagePresenter presenter) {
        this.presenter = presenter;
    }

    public void getVipMessage(Map<String, Object> params, int statuscode) {
        // The parameter map is sent as a JSON body. statuscode tags the call so the reply can be
        // matched to it.
        net(getService().app_vip_level_message(getRequestBody(new Gson().toJson(params))), statuscode);
    }

    @Override
    public void onFailure(int statuscode, String code, String msg, String url) {
        // The url argument is not passed on to the presenter.
        presenter.onFail(statuscode, code, msg);
    }

    @Override
    public void onResponse(int statuscode, String Json) throws JSONException {
        presenter.onSuccess(statuscode, Json);
    }
}
