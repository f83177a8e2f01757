/*
 * View contract for the KeDou screen: supplies request parameters and receives the resulting
 * VipMessage.
 */
package ljt.com.ypsq.model.fxw.kedou;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseViewInterface;
import ljt.com.ypsq.model.fxw.bean.VipMessage;

public interface KeDouInterface extends BaseViewInterface {

    void onKeDouResult(VipMessage data);

    Map<String,Object> getRequestParams();
}
