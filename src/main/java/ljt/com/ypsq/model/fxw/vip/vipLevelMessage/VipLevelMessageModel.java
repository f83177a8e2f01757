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

    public void getVipMessage(Map<String, Object> params, int requestCode) {
        // The parameter map is sent as a JSON body. requestCode tags the call so the reply can be
        // matched to it.
        net(getService().app_vip_level_message(getRequestBody(new Gson().toJson(params))), requestCode);
    }

    @Override
    public void onFailure(int requestCode, String code, String msg, String data) {
        // The data argument is not passed on to the presenter.
        presenter.onFail(requestCode, code, msg);
    }

    @Override
    public void onResponse(int requestCode, String response) throws JSONException {
        presenter.onSuccess(requestCode, response);
    }
}
