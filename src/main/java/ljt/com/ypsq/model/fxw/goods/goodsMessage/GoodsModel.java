/*
 * Sends the four goods detail requests, each through its own service call with a code chosen by
 * the caller. The maps are passed straight to getRequestBodyAddCommonParams instead of being
 * serialized with Gson here. Failures and raw results go back to GoodsPresenter.
 */
package ljt.com.ypsq.model.fxw.goods.goodsMessage;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseModel2;

import org.json.JSONException;

public class GoodsModel extends BaseModel2 {
    private GoodsPresenter presenter;

    public GoodsModel(GoodsPresenter presenter) {
        this.presenter = presenter;
    }
    public void getGoodsMessage(Map<String,Object> params,int code){
        // The presenter passes 1010 here, 1012 for collectCard, 1011 for countDownTimeFinish and
        // 1048 for buyCard.
        net(getService().app_goods_message(getRequestBodyAddCommonParams(params)),code);
    }
    public void collectCard(Map<String,Object> params,int code){
        net(getService().app_collect_card(getRequestBodyAddCommonParams(params)),code);
    }
    public void countDownTimeFinish(Map<String,Object> params,int code){
        net(getService().app_count_down_time_finish(getRequestBodyAddCommonParams(params)),code);
    }
    public void buyCard(Map<String,Object> params,int code){
        net(getService().app_BUY_card(getRequestBodyAddCommonParams(params)),code);
    }

    @Override
    public void onFailure(int requestCode, String errCode, String errMessage, String data) {
        presenter.onFail(requestCode, errCode, errMessage);
    }

    @Override
    public void onResponse(int code, String result) throws JSONException {
        presenter.onSuccess(code, result);
    }
}
