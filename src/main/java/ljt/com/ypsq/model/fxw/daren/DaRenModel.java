/*
 * Sends the daren list request: the view's parameter map is serialized to JSON with Gson and
 * posted through app_daren_list. Failures and raw result strings go back to the owning
 * DaRenPresenter, which turns them into view callbacks.
 */
package ljt.com.ypsq.model.fxw.daren;

import com.google.gson.Gson;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseModel2;

import org.json.JSONException;

public class DaRenModel extends BaseModel2 {
    private DaRenPresenter presenter;
    public DaRenModel(DaRenPresenter presenter) {
        this.presenter = presenter;
    }
    /**
     * The code tags the request; the presenter passes 1053, the same value its onDataSuccess
     * matches to reach the view.
     */
    public void getDaRenMessage(Map<String,Object> data, int code){
        net(getService().app_daren_list(getRequestBody(new Gson().toJson(data))),code);
    }

    @Override
    public void onFailure(int requestCode, String errCode, String errMessage, String data) {
        presenter.onFail(requestCode, errCode, errMessage);
    }

    @Override
    public void onResponse(int code, String result) throws JSONException {
        presenter.onSuccess(code,result);
    }
}
