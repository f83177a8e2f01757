/*
 * Contract for the exchange page view. It supplies parameter maps for the header, buy and sell
 * order lists and the message check, and it receives each result. The three flags reach
 * onCheckMessageResult already converted from the server's fields.
 */
package ljt.com.ypsq.model.fxw.change;

import java.util.List;
import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseViewInterface;
import ljt.com.ypsq.model.fxw.bean.ChangeTopMessage;
import ljt.com.ypsq.model.fxw.bean.OrderBean;

public interface ChangePageInterface extends BaseViewInterface {
    Map<String, Object> getChangePageTopParams();

    Map<String, Object> getChangePageToBuyOrderListParams();

    Map<String, Object> getChangePageToSellOrderListParams();

    void onChangePageTop(ChangeTopMessage changeTopMessage);

    void onChangePageToBuyOrderList(List<OrderBean> list);

    void onChangePageToSellOrderList(List<OrderBean> list);

    Map<String, Object> getCheckIsMessageParams();

    /**
     * isAddAccount and isAuth are true only when the server sent exactly "1".
     */
    void onCheckMessageResult(boolean isAddAccount, boolean isAuth, String tadPole);

    Map<String, Object> getChangePageIsAddAccoundParams();
}
