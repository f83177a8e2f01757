/*
 * Model for the same flow. Each of the three methods serializes the parameter map to JSON with
 * Gson, wraps it with getRequestBody, and hands the matching service call to net with the request
 * code. The code is passed through unchanged so the presenter can tell the replies apart.
 */
package ljt.com.ypsq.model.fxw.mvp.movie.model;

import com.google.gson.Gson;

import java.util.Map;

import ljt.com.ypsq.model.fxw.mvp.bas.BaseModel1;
import ljt.com.ypsq.model.fxw.mvp.bas.BasePresenter1;
import ljt.com.ypsq.model.fxw.mvp.movie.contract.ShangeContract;
import okhttp3.RequestBody;

public class ShangeModelImp extends BaseModel1 implements ShangeContract.Model {

    public ShangeModelImp (BasePresenter1 presenter) {
        super(presenter);
    }

    @Override
    public void getListData(Map<String, Object> params, int requestCode) {
        Gson gson = new Gson();
        String json = gson.toJson(params);
        RequestBody requestBody = getRequestBody(json);
        net(getService().app_shang_list(requestBody), requestCode);
    }

    @Override
    public void getDataMessage(Map<String, Object> params, int requestCode) {
        Gson gson = new Gson();
        String json = gson.toJson(params);
        RequestBody requestBody = getRequestBody(json);
        net(getService().app_shang_data(requestBody), requestCode);
    }

    @Override
    public void initData(Map<String, Object> params, int requestCode) {
        Gson gson = new Gson();
        String json = gson.toJson(params);
        RequestBody requestBody = getRequestBody(json);
        // The tab request goes through app_shang_tab, and the presenter pairs it with code 1054.
        net(getService().app_shang_tab(requestBody), requestCode);
    }

}
