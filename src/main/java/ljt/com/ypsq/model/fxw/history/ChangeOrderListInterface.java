/*
 * Callbacks and parameter source for a change-order list view: the presenter reads request
 * parameters from it and returns five separate lists (buy, sell, changeing, finish, frzze).
 */
package ljt.com.ypsq.model.fxw.history;

import java.util.List;
import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseViewInterface;
import ljt.com.ypsq.model.fxw.bean.ChangeOrderBean;

public interface ChangeOrderListInterface extends BaseViewInterface {

	public void onResultBuyOrderOk(List<ChangeOrderBean> bank);

	public void onResultSellOrderOk(List<ChangeOrderBean> bank);

	public void onResultChangeingOrderOk(List<ChangeOrderBean> bank);

	public void onResultFinishOrderOk(List<ChangeOrderBean> bank);

	public void onResultFrzzeOrderOk(List<ChangeOrderBean> bank);

	/**
	 * Called by the presenter just before request 1040 is sent, and the returned map becomes its
	 * JSON body.
	 */
	public Map<String, Object> getRequestParams();
}
