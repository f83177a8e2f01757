/*
 * Model for registration requests. regist and getRegistCode serialize the parameter map to JSON
 * with Gson, wrap it with getRequestBody and pass the service call to net, while onResponse and
 * onFailure forward the results to the presenter.
 */
package ljt.com.ypsq.model.fxw.regist;

import com.google.gson.Gson;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseModel2;
import okhttp3.RequestBody;

import org.json.JSONException;

public class RegistModel extends BaseModel2 {
	
	private RegistPresenter presenter;

	public RegistModel(RegistPresenter presenter) {
		this.presenter=presenter;
	}

	@Override
	public void onResponse(int requestCode, String responseBody) throws JSONException {
		presenter.onSuccess(requestCode, responseBody);
	}
	
	@Override
	public void onFailure(int requestCode, String errCode, String errMessage, String data) {
		presenter.onFail(requestCode, errCode, errMessage);

	}
	

	/**
	 * @Title	注册
	 * @param params
	 */
	public void regist(Map<String, Object> params) {
		Gson gson=new Gson();
		String json = gson.toJson(params);
		RequestBody requestBody = getRequestBody(json);
		// The code is fixed here, not passed in. RegistPresenter's onDataSuccess reads 1007 as
		// registration and 1008 as a sent code, so both sides must change together.
		net(getService().app_regist(requestBody),1007);
	}
	
	/**
	 * @Title	获取验证码
	 * @param params
	 */
	public void getRegistCode(Map<String, Object> params) {
		Gson gson=new Gson();
		String json = gson.toJson(params);
		RequestBody requestBody = getRequestBody(json);
		net(getService().app_regist_code(requestBody),1008);
	}
}
