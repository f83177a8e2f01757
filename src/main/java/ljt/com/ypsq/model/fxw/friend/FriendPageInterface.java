/*
 * View contract for the friend page: it supplies the request map and receives the parsed response
 * in FriendPageResult.
 */
package ljt.com.ypsq.model.fxw.friend;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseViewInterface;
import ljt.com.ypsq.model.fxw.bean.aGsonData;

public interface FriendPageInterface extends BaseViewInterface{
    Map<String,Object> getRequestParams();
    void FriendPageResult(aGsonData aGsonData);
}
