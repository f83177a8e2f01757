/*
 * Network layer for the exchange page. Each request method gives its map to
 * getRequestBodyAddCommonParams, calls one service endpoint, and runs the call through net with
 * the caller's request code. Unlike the Gson-based models, it never serializes the map itself.
 * Replies are forwarded to ChangePagePresenter through onResponse or onFailure.
 */
package ljt.com.ypsq.model.fxw.change;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseModel2;

import org.json.JSONException;

public class ChangePageModel extends BaseModel2 {
    private ChangePagePresenter presenter;
    public ChangePageModel(ChangePagePresenter presenter) {
        this.presenter=presenter;
    }

    public void getToBuyOrderList(Map<String, Object> params, int requestCode) {
        // The presenter calls this with code 1022. Reply data for that code is read from the
        // sellbill field.
        net(getService().app_change_to_buy(getRequestBodyAddCommonParams(params)),requestCode);
    }

    public void getToSellOrderList(Map<String, Object> params, int requestCode) {
        // The presenter calls this with code 1021. Reply data for that code is read from the
        // payzone field.
        net(getService().app_change_to_sell(getRequestBodyAddCommonParams(params)),requestCode);
    }

    public void getChangePageTop(Map<String, Object> params, int requestCode) {
        net(getService().app_change_top(getRequestBodyAddCommonParams(params)),requestCode);
    }


    /**
     * Only errCode and errMessage are forwarded. data is not.
     */
    @Override
    public void onFailure(int requestCode, String errCode, String errMessage, String data) {
            presenter.onFail(requestCode,errCode,errMessage);
    }

    @Override
    public void onResponse(int requestCode, String json) throws JSONException {
            // The raw json and the request code are passed on. Routing by code happens in the
            // presenter's onDataSuccess.
            presenter.onSuccess(requestCode,json);
    }

    public void checkIsMessage(Map<String, Object> checkIsMessageParams, int requestCode) {
        // The presenter sends this under code 1026. The reply carries the isaccounts,
        // isauthentication and tadpole fields.
        net(getService().checkIsMessage(getRequestBodyAddCommonParams(checkIsMessageParams)),requestCode);
    }

    public void getIsAddAccound(Map<String, Object> checkIsIsAddAccoundParams, int requestCode) {
        net(getService().app_change_is_add_account(getRequestBodyAddCommonParams(checkIsIsAddAccoundParams)),requestCode);
    }
}
