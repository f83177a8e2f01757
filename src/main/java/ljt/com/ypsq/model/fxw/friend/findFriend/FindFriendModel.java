/*
 * Sends the find-friend request: the parameter map is serialized with Gson and posted through
 * findFriend. Failures and raw result strings go back to FindFriendPresenter.
 */
package ljt.com.ypsq.model.fxw.friend.findFriend;

import com.google.gson.Gson;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseModel2;

import org.json.JSONException;

public class FindFriendModel extends BaseModel2 {
    private FindFriendPresenter presenter;
    public FindFriendModel(FindFriendPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The presenter passes 1034 as the code, and its onDataSuccess matches that value.
     */
    public void getFindFriend(Map<String, Object> data, int code) {
        net(getService().findFriend(getRequestBody(new Gson().toJson(data))), code);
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
