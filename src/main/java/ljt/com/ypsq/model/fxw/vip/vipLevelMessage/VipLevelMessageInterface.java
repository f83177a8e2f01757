package ljt.com.ypsq.model.fxw.vip.vipLevelMessage;

import java.util.List;
import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseViewInterface;
import ljt.com.ypsq.model.fxw.bean.VipRankBean;

/**
 * View side of the VipLevelMessage request. getRequestParams supplies the body, and
 * VipLevelMessageResult receives the parsed reply.
 */
public interface VipLevelMessageInterface extends BaseViewInterface {
    Map<String,Object> getRequestParams();
    void VipLevelMessageResult(List<VipRankBean> res, String member_data);
}
