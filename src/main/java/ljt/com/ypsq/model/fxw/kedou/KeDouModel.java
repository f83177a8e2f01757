/*
 * Sends the KeDou request and relays its outcome to the owning KeDouPresenter. getKeDouList
 * serializes the view's parameter map to JSON and posts it through app_ke_dou_message under the
 * caller's request code. The two overridden callbacks pass failures and raw replies straight back
 * to the presenter.
 */
package ljt.com.ypsq.model.fxw.kedou;

import com.google.gson.Gson;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseModel2;

import org.json.JSONException;

import retrofit2.Call;

public class KeDouModel extends BaseModel2 {
    private KeDouPresenter presenter;
    public KeDouModel(KeDouPresenter presenter) {
        this.presenter = presenter;
    }



    public void getKeDouList(Map<String, Object> params, int code) {
        Call<String> call = getService().app_ke_dou_message(getRequestBody(new Gson().toJson(params)));
        net(call, code);
    }

    @Override
    public void onFailure(int requestCode, String errCode, String errMessage, String data) {
        presenter.onFail(requestCode, errCode, errMessage);
    }

    @Override
    public void onResponse(int requestCode, String response) throws JSONException {
        presenter.onSuccess(requestCode, response);
    }

}
