/*
 * Sends the VIP level ranking request and passes the raw reply or failure back to its presenter.
 */
package ljt.com.ypsq.model.fxw.vip;

import com.google.gson.Gson;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseModel2;

import org.json.JSONException;

public class VipRankModel extends BaseModel2 {
    private VipRankPresenter presenter;

    public VipRankModel(VipRankPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(int requestCode, String response) throws JSONException {
        presenter.onSuccess(requestCode, response);
    }

    @Override
    public void onFailure(int requestCode, String code, String msg, String data) {
        presenter.onFail(requestCode, code, msg);
    }


    //等级排名接口
    public void getVipRank(Map<String, Object> params, int requestCode) {
        // The parameters are serialised by a new Gson instance into a JSON body for
        // app_vip_level_rank. The caller's request code goes through unchanged.
        net(getService().app_vip_level_rank(getRequestBody(new Gson().toJson(params))), requestCode);
    }

}
