/*
 * Personal page contract: supplies request parameters and is notified when the profile reply
 * arrives.
 */
package ljt.com.ypsq.model.fxw.me;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseViewInterface;
import ljt.com.ypsq.model.fxw.bean.UserBean;

public interface MePageInterface  extends BaseViewInterface {
    void onMeMessageResult(UserBean data);
    Map<String,Object> getParams();

}
