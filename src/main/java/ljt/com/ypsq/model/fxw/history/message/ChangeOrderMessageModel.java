/*
 * Issues the four order detail requests and relays every network outcome to
 * ChangeOrderMessagePresenter, dropping only the failure's data argument. Three of the requests
 * send Gson JSON bodies; the commit request sends a mixed body of files and fields.
 */
package ljt.com.ypsq.model.fxw.history.message;

import com.google.gson.Gson;

import java.io.File;
import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseModel2;
import ljt.com.ypsq.utils.CommonUtils;

import org.json.JSONException;

public class ChangeOrderMessageModel extends BaseModel2 {
	private ChangeOrderMessagePresenter presenter;

	public ChangeOrderMessageModel(ChangeOrderMessagePresenter presenter) {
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
	 * Receives request code 1041 from the presenter and sends the map as a JSON body.
	 */
	public void getBuyOrSellOrderMessage(Map<String, Object> params,
			int requestCodeId) {
		net(getService().app_buy_sell_change_order_message(getRequestBody(
				new Gson().toJson(params))), requestCodeId);

	}

	public void getOrderStateMessage(Map<String, Object> params,
			int requestCodeId) {
		net(getService().app_order_state_message(getRequestBody(new Gson()
				.toJson(params))), requestCodeId);

	}

	/**
	 * Uses getRequestMixBody instead of a JSON body so the files and the text fields travel in one
	 * request; params must not be null, because its toString is logged first.
	 */
	public void commitChangePingZheng(Map<String, File>  filesMap,Map<String, Object> params,
			int requestCodeId) {
		CommonUtils.logUtil("sssssss"+params.toString());
		net(getService().app_order_commit_ping(getRequestMixBody(filesMap,params)),
				requestCodeId);

	}
	/**
	 * Sends the confirm request (code 1044) as a JSON body; the presenter reads no data from its
	 * reply.
	 */
	public void sureOrderToChange(Map<String, Object> params,
			int requestCodeId) {
		net(getService().app_sure_order_to_change(getRequestBody(new Gson()
				.toJson(params))), requestCodeId);

	}
}
