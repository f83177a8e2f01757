/*
 * View contract for finding a friend: it supplies request parameters and receives the identity and
 * invitation code from a successful lookup.
 */
package ljt.com.ypsq.model.fxw.friend.findFriend;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseViewInterface;

public interface FindFriendInterface extends BaseViewInterface{
    Map<String,Object> getRequestParams();
    void onResultOk(String id, String code);
}
