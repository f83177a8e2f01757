/*
 * Sends the real-name verification request and passes every reply or failure back to the presenter
 * that created it. Both send methods call the same app_to_shi_ming service method and hand the
 * caller's request code to the inherited net helper. The reply returns through onResponse or
 * onFailure.
 */
package ljt.com.ypsq.model.fxw.shiming;

import com.google.gson.Gson;

import java.io.File;
import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseModel2;

import org.json.JSONException;

public class ShiMingModel extends BaseModel2 {
    private ShiMingPresenter presenter;
    public ShiMingModel(ShiMingPresenter presenter) {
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


    public void toCommitShiMing(Map<String, Object> params, int requestCode) {
        // Serialises the parameter map to a JSON body with a new Gson instance, so this path sends
        // no files.
        net(getService().app_to_shi_ming(getRequestBody(new Gson().toJson(params))), requestCode);
    }
    public void toUpDateShiMing(Map<String, File> mapFileParams,Map<String, Object> params, int requestCode) {
        // Builds a mixed body from the file map and the field map, so images and text travel in
        // one request.
        net(getService().app_to_shi_ming(getRequestMixBody(mapFileParams,params)), requestCode);
    }

}
