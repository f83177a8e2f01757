/*
 * Sends the friend page request: the parameter map is serialized with Gson and posted through
 * app_friend_page. Failures and raw result strings are forwarded to FriendPagePresenter unchanged.
 */
package ljt.com.ypsq.model.fxw.friend;

import com.google.gson.Gson;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseModel2;

import org.json.JSONException;

public class FriendPageModel extends BaseModel2 {
    private FriendPagePresenter presenter;

    public FriendPageModel(FriendPagePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The presenter passes 1025, the code its onDataSuccess matches.
     */
    public void getFriendPageMessage(Map<String, Object> data, int code) {
        net(getService().app_friend_page(getRequestBody(new Gson().toJson(data))), code);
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
