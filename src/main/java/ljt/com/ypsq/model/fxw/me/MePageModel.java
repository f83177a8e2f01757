/*
 * Sends the personal-page request and relays its outcome to MePagePresenter. getMeMessage
 * serializes the parameter map to JSON and posts it through app_me_message under the caller's
 * request code. The overridden callbacks pass failures and raw replies back to the presenter
 * unchanged.
 */
package ljt.com.ypsq.model.fxw.me;

import com.google.gson.Gson;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseModel2;

import org.json.JSONException;

import retrofit2.Call;

public class MePageModel extends BaseModel2 {
    private MePagePresenter presenter;
    public MePageModel(MePagePresenter presenter) {
        this.presenter = presenter;
    }



    public void getMeMessage(Map<String, Object> params, int code) {
        Call<String> call = getService().app_me_message(getRequestBody(new Gson().toJson(params)));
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
