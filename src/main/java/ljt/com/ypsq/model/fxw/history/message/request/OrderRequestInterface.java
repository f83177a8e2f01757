/*
 * Contract for a view that supplies the parameters of an order request and is notified when it
 * succeeds.
 */
package ljt.com.ypsq.model.fxw.history.message.request;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseViewInterface;

/**
 * 申请撤单
 */
public interface OrderRequestInterface extends BaseViewInterface {
	public void onResultOk();

	public Map<String, Object> getRequestParams();
}
