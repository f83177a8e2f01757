/*
 * Network layer for the password change. Both request methods serialize the map with Gson, send it
 * to their endpoint under the caller's code, and forward the reply to ChangePWDPresenter.
 */
package ljt.com.ypsq.model.fxw.changePwd;

import com.google.gson.Gson;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseModel2;

import org.json.JSONException;

public class ChangePWDModel extends BaseModel2 {
    private ChangePWDPresenter presenter;
    public ChangePWDModel(ChangePWDPresenter presenter) {
        this.presenter=presenter;
    }

    public void getMobileCode(Map<String, Object> params, int requestCode) {
        Gson gson=new Gson();
        // The presenter fills the map with the mobile key only and sends it under code 1028.
        net(getService().app_get_mobile_code(getRequestBody(gson.toJson(params))),requestCode);
    }

    /**
     * data is not forwarded, only errCode and errMessage.
     */
    @Override
    public void onFailure(int requestCode, String errCode, String errMessage, String data) {
        presenter.onFail(requestCode,errCode,errMessage);
    }

    @Override
    public void onResponse(int requestCode, String json) throws JSONException {
        presenter.onSuccess(requestCode,json);
    }

    public void toChangePWD(Map<String, Object> params, int requestCode) {
        Gson gson=new Gson();
        // The presenter sends verifyCode, mobile, transaction_pass and pass under code 1029.
        net(getService().app_to_change_pwd(getRequestBody(gson.toJson(params))),requestCode);
    }
}
