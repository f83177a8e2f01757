/*
 * Contract for the order detail view: it supplies one parameter map for each of four requests
 * (details, state, file commit, confirm) and receives one callback for each success.
 */
package ljt.com.ypsq.model.fxw.history.message;

import java.io.File;
import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseViewInterface;
import ljt.com.ypsq.model.fxw.bean.ChangeOrderBean;
import ljt.com.ypsq.model.fxw.bean.aGsonData;

public interface ChangeOrderMessageInterface extends BaseViewInterface {
	public Map<String, Object> getBuyOrSellParams();

	/**
	 * Files sent together with getCommitMessageParams in request 1043; the presenter reads both
	 * maps in the same call.
	 */
	public Map<String, File>  getFileParams();

	public Map<String, Object>  getOrderStateParams();

	public Map<String, Object> getCommitMessageParams();

	public Map<String, Object> getSureToChangeParams();

	public void onResultBuyOrSellMessage(ChangeOrderBean orderBean);

	/**
	 * Receives the whole parsed reply for request 1042, not a single extracted field.
	 */
	public void onResultOrderStateMessage(aGsonData orderStateBean);

	public void onCommitSuccessful();

	public void onSureOrderSuccessful();

}
