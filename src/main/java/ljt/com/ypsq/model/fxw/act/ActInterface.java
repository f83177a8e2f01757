/*
 * The presenter reads parameters from getParams and returns the reply's addition through
 * onActMessageResult.
 */
package ljt.com.ypsq.model.fxw.act;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseViewInterface;
import ljt.com.ypsq.model.fxw.bean.VipMessage;

public interface ActInterface extends BaseViewInterface {

    Map<String, Object> getParams();

    void onActMessageResult(VipMessage addition);
}
