/*
 * Network layer for the buy and sell form. The four request methods share one shape: the map is
 * serialized to JSON with a new Gson, wrapped by getRequestBody, sent to the matching endpoint,
 * and run through net with the caller's code. Replies go back to ToChangePresenter through
 * onResponse or onFailure.
 */
package ljt.com.ypsq.model.fxw.change.toChange;

import com.google.gson.Gson;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseModel2;

import org.json.JSONException;

public class ToChangeModel extends BaseModel2 {
    private ToChangePresenter presenter;
    public ToChangeModel(ToChangePresenter presenter) {
        this.presenter=presenter;
    }

    /**
     * Only errCode and errMessage are passed on. data is dropped.
     */
    @Override
    public void onFailure(int requestCode, String errCode, String errMessage, String data) {
        presenter.onFail(requestCode,errCode,errMessage);
    }

    @Override
    public void onResponse(int requestCode, String json) throws JSONException {
        // The json string is forwarded unparsed with its request code, and the presenter then
        // picks the view callback by that code.
        presenter.onSuccess(requestCode,json);
    }

    public void commitToBuy(Map<String, Object> params, int request) {
        Gson gson=new Gson();
        // A new Gson is created on each call, so no serializer state carries over between
        // requests.
        net(getService().app_commit_to_buy(getRequestBody(gson.toJson(params))),request);
    }

    public void commitToSell(Map<String, Object> params, int request) {
        Gson gson=new Gson();
        net(getService().app_commit_to_sell(getRequestBody(gson.toJson(params))),request);
    }

    public void initBuyData(Map<String, Object> params, int request) {
        Gson gson=new Gson();
        // The presenter sends this with code 1049 and expects order and payment in the reply.
        net(getService().app_init_buy_data(getRequestBody(gson.toJson(params))),request);
    }

    public void initSellData(Map<String, Object> params, int request) {
        Gson gson=new Gson();
        // The presenter sends this with code 1050. A reply can still carry a code field that the
        // presenter treats as an error.
        net(getService().app_init_sell_data(getRequestBody(gson.toJson(params))),request);
    }
}
