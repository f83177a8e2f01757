/*
 * Sends the version-check request and hands the raw reply or failure back to its presenter.
 */
package ljt.com.ypsq.model.fxw.version;

import com.google.gson.Gson;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseModel2;

import org.json.JSONException;

public class VersionModel extends BaseModel2 {
    private VersionPresenter presenter;

    public VersionModel(VersionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(int requestCode, String response) throws JSONException {
        presenter.onSuccess(requestCode, response);
    }

    @Override
    public void onFailure(int requestCode, String code, String msg, String data) {
        presenter.onFail(requestCode, code, msg);
    }


    //检查版本更新
    public void checkVersion(Map<String, Object> params, int requestCode) {
        // The parameters are serialised with Gson into the JSON body for app_check_version. The
        // request code is passed through so the presenter can match the reply.
        net(getService().app_check_version(getRequestBody(new Gson().toJson(params))), requestCode);
    }

}
