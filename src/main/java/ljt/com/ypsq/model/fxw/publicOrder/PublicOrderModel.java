/*
 * Model for the buy and sell order requests. Each public method serializes its parameter map to
 * JSON with Gson, wraps it with getRequestBody and passes the service call to net with the
 * caller's request code. onResponse and onFailure then forward the raw body or the error fields to
 * the presenter held from construction.
 */
package ljt.com.ypsq.model.fxw.publicOrder;

import com.google.gson.Gson;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseModel2;
import okhttp3.RequestBody;

import org.json.JSONException;

public class PublicOrderModel extends BaseModel2{
	/**
	 * Set once in the constructor; every reply is delivered to it.
	 */
	private PublicOrderPresenter presenter;

	public PublicOrderModel(PublicOrderPresenter presenter) {
		this.presenter=presenter;
	}
	
	@Override
	public void onResponse(int requestCode, String responseBody) throws JSONException {
		presenter.onSuccess(requestCode, responseBody);
	}
	
	@Override
	public void onFailure(int requestCode, String errCode, String errMessage, String data) {
		// The data argument is not passed on; only the code, error code and message reach the
		// presenter.
		presenter.onFail(requestCode, errCode, errMessage);

	}


	public void initPublicBuyOrderMessage(Map<String, Object> params,int requestCode) {
		Gson gson=new Gson();
		String json = gson.toJson(params);
		RequestBody requestBody = getRequestBody(json);
		net(getService().app_public_buy_init(requestBody),requestCode);
	}

	public void commitPublicBuyOrderMessage(Map<String, Object> params, int requestCode) {
		Gson gson=new Gson();
		String json = gson.toJson(params);
		RequestBody requestBody = getRequestBody(json);
		net(getService().app_public_buy_commit(requestBody),requestCode);
	}


	public void initPublicSellOrderMessage(Map<String, Object> params,int requestCode) {
		Gson gson=new Gson();
		String json = gson.toJson(params);
		RequestBody requestBody = getRequestBody(json);
		net(getService().app_public_sell_init(requestBody),requestCode);
	}

	public void commitPublicSellOrderMessage(Map<String, Object> params, int requestCode) {
		Gson gson=new Gson();
		String json = gson.toJson(params);
		RequestBody requestBody = getRequestBody(json);
		net(getService().app_public_sell_commit(requestBody),requestCode);
	}
}
