/*
 * Sends a single order request and forwards its success or failure to OrderRequestPresenter, which
 * interprets the reply.
 */
package ljt.com.ypsq.model.fxw.history.message.request;

import com.google.gson.Gson;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseModel2;

import org.json.JSONException;

public class OrderRequestModel extends BaseModel2 {
	private OrderRequestPresenter presenter;

	public OrderRequestModel(OrderRequestPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onFailure(int requestCode, String errCode, String errMessage, String data) {
		presenter.onFail(requestCode, errCode, errMessage);
	}

	@Override
	public void onResponse(int id, String result) throws JSONException {
		presenter.onSuccess(id, result);
	}

	/**
	 * Gson turns the map into the JSON body; requestCodeId (1045 from the presenter) returns as
	 * the id in the callbacks.
	 */
	public void getOrderRequest(Map<String, Object> params, int requestCodeId) {
		net(getService().app_order_request(getRequestBody(new Gson()
				.toJson(params))), requestCodeId);

	}
}
