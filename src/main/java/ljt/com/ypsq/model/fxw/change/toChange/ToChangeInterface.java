/*
 * Contract for the buy and sell form. The view supplies parameters for loading and committing each
 * side, and it receives the order with payment details or a success signal. For the sell side it
 * also receives a server error code.
 */
package ljt.com.ypsq.model.fxw.change.toChange;

import java.util.Map;

import ljt.com.ypsq.model.fxw.base.BaseViewInterface;
import ljt.com.ypsq.model.fxw.bean.OrderBean;
import ljt.com.ypsq.model.fxw.bean.UserMessageBean;

public interface ToChangeInterface extends BaseViewInterface {
    Map<String, Object> getToBuyParams();

    void onBuySuccess();

    Map<String, Object> getToSellParams();

    void onSellSuccess();

    Map<String, Object> getInitBuyParams();

    void onInitBuySuccess(OrderBean order, UserMessageBean	payment);

    Map<String, Object> getInitSellParams();

    void onInitSellSuccess(OrderBean order, UserMessageBean	payment);
    /**
     * Called instead of onInitSellSuccess when the init-sell payload carries a non-null code.
     */
    void onInitSellError(String code,String message);
}
