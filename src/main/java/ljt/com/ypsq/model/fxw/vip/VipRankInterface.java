/*
 * View contract for the VIP level ranking: supplies request parameters and receives the result as
 * a VipMessage.
 */
package ljt.com.ypsq.model.fxw.vip;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseViewInterface;
import ljt.com.ypsq.model.fxw.bean.VipMessage;

public interface VipRankInterface extends BaseViewInterface {
    void VipLevelRankResult(VipMessage addition);

    Map<String, Object> getRequestParams();
}
