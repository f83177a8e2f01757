/*
 * Sends two goods requests, the goods library and the goods list. Each serializes an optional
 * parameter map with Gson and posts it with a fixed result code: 1003 for the library and 1004 for
 * the list. Failures and raw results go back to GoodsListPresenter, which routes them by those
 * codes.
 */
package ljt.com.ypsq.model.fxw.goods;

import com.google.gson.Gson;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseModel2;

import org.json.JSONException;

public class GoodsListModel extends BaseModel2 {
    private GoodsListPresenter presenter;



    public GoodsListModel(GoodsListPresenter presenter) {
        this.presenter = presenter;
    }

    public void getGoodsLib(Map<String, Object> params) {
        // When params is null, the body is built from the empty string and Gson is not called.
        String json = "";
        if (params != null) {
            Gson gson = new Gson();
            json = gson.toJson(params);
        }
        // The code is fixed at 1003 here rather than passed in by the caller; the presenter maps
        // 1003 to onGoodsLib.
        net(getService().app_goods_lib(getRequestBody(json)), 1003);
    }

    /**
     * 获取商品列表
     */
    public void getGoodsList(Map<String, Object> params) {
        String json = "";
        if (params != null) {
            Gson gson = new Gson();
            json = gson.toJson(params);
        }
        // The code is fixed at 1004, which the presenter maps to onGoodsList.
        net(getService().app_goods_list(getRequestBody(json)), 1004);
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
