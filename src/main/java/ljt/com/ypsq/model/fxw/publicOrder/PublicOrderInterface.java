/*
 * View contract for buying and selling orders. For each side the view supplies parameter maps for
 * loading and for committing, receives the loaded order data, and is told when a commit succeeds.
 */
package ljt.com.ypsq.model.fxw.publicOrder;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseViewInterface;
import ljt.com.ypsq.model.fxw.bean.aGsonData;

public interface PublicOrderInterface extends BaseViewInterface {

	public Map<String, Object> initPublicBuyParams();
	
	public void initPublicBuyOrderMessage(aGsonData gsonData);
	
	public Map<String, Object> commitPublicBuyParams();
	
	public void commitPublicBuyOrderMessage();
	
	public Map<String, Object> initPublicSellParams();

	public void initPublicSellOrderMessage(aGsonData gsonData);
	
	public Map<String, Object> commitPublicSellParams();

	public void commitPublicSellOrderMessage();
	
}
