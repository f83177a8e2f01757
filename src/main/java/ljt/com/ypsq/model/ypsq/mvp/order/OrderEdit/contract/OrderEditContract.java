/*
 * Defines the three sides of the order-editing screen. The view builds a parameter map for each
 * request. The presenter reads that map and passes it to the model together with a request code.
 * The model starts the network call, and the reply comes back to the view through one NetResult
 * callback per request. Each request appears once in every interface, so a new request needs a
 * model method, a view params getter, a view result callback and a presenter trigger.
 */
package ljt.com.ypsq.model.ypsq.mvp.order.OrderEdit.contract;

import java.util.Map;

import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.base.BaseViewInterface3;

public interface OrderEditContract {
    /**
     * Each method sends its map as the request body. The int tags the call so that the reply can
     * be routed back to the matching view callback.
     */
    interface Model {
        void toSwitchOrderCoupon(Map<String, Object> params, int requestCode);

        void toSwitchGoodsTrandeType(Map<String, Object> params, int requestCode);

        void toSwitchOrderAddress(Map<String, Object> params, int requestCode);

        void getOrderEditMessageFromGoodsDetails(Map<String, Object> params, int requestCode);

        void getOrderEditMessageFromCar(Map<String, Object> params, int requestCode);

        void toCreateOrder(Map<String, Object> params, int requestCode);

        void toCreateOrderByCar(Map<String, Object> params, int requestCode);
    }

    /**
     * The params getters supply the inputs for the presenter's triggers. The on...Result methods
     * receive the replies, matched by request code.
     */
    interface View extends BaseViewInterface3 {
        Map<String, Object> getOrderEditMessageFromGoodsDetailsParams();

        Map<String, Object> getOrderEditMessageFromCarParams();

        Map<String, Object> getSwitchOrderAddressParams();

        Map<String, Object> getSwitchOrderCouponParams();

        Map<String, Object> getSwitchGoodsTrandeTypeParams();

        Map<String, Object> getToCreateOrderParams();

        Map<String, Object> getToCreateOrderByCarParams();

        void onGetOrderEditMessageFromGoodsDetailsResult(NetResult netResult);

        void onGetOrderEditMessageFromCarResult(NetResult netResult);

        void onSwitchOrderAddressResult(NetResult netResult);

        void onSwitchGoodsTrandeTypeResult(NetResult netResult);

        void onSwitchOrderCouponResult(NetResult netResult);

        void onToCreateOrderResult(NetResult netResult);

        void onToCreateOrderByCarResult(NetResult netResult);
    }

    interface Presenter extends BasePresenter3.InetSuccessGson {
        void getOrderEditMessageFromGoodsDetails();

        void getOrderEditMessageFromCar();

        void toSwitchOrderAddress();

        void toSwitchOrderCoupon();

        void toSwitchGoodsTrandeType();

        void toCreateOrder();

        void toCreateOrderByCar();
    }

}
