/*
 * Model for the settings screen's logout and version-check requests. Both methods serialize the
 * parameter map to JSON with Gson, wrap it with getRequestBody and pass the service call to net
 * with the caller's code. onResponse and onFailure forward the results to the presenter given at
 * construction.
 */
package ljt.com.ypsq.model.fxw.set;

import com.google.gson.Gson;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseModel2;
import okhttp3.RequestBody;

import org.json.JSONException;

public class SetModel extends BaseModel2{
	private SetPresenter presenter;

	public SetModel(SetPresenter presenter) {
		this.presenter=presenter;
	}
	
	@Override
	public void onResponse(int requestCode, String responseBody) throws JSONException {
		presenter.onSuccess(requestCode, responseBody);
	}
	
	@Override
	public void onFailure(int requestCode, String errCode, String errMessage, String data) {
		// The data argument is dropped here.
		presenter.onFail(requestCode, errCode, errMessage);

	}

	public void loginOut(Map<String, Object> params,int requestCode) {
		Gson gson=new Gson();
		String json = gson.toJson(params);
		RequestBody requestBody = getRequestBody(json);
		net(getService().app_login_out(requestBody),requestCode);
	}

	public void getCheckVersion(Map<String, Object> params,int requestCode) {
		Gson gson=new Gson();
		String json = gson.toJson(params);
		RequestBody requestBody = getRequestBody(json);
		net(getService().app_check_version(requestBody),requestCode);
	}
}
