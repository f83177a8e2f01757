/*
 * Sends the change-order list request and passes every network result, success or failure,
 * straight back to the owning ChangeOrderListPresenter.
 */
package ljt.com.ypsq.model.fxw.history;

import com.google.gson.Gson;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseModel2;

import org.json.JSONException;

public class ChangeOrderListModel extends BaseModel2 {
	private ChangeOrderListPresenter presenter;

	public ChangeOrderListModel(ChangeOrderListPresenter presenter) {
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
	 * Serializes the map to JSON with Gson, wraps it as a request body and sends it with
	 * requestCode, which comes back as the id in onResponse or onFailure.
	 */
	public void getOrderList(Map<String, Object> params, int requestCode) {
		net(getService().app_change_order_list(getRequestBody(new Gson()
				.toJson(params))), requestCode);
	}
}
