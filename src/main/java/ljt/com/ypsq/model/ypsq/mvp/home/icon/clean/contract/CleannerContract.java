/*
 * Declares four order requests. Each one has a View getter that supplies its parameter map, a
 * Model method that sends the map under a request code, and a View callback that receives the
 * reply.
 */
package ljt.com.ypsq.model.ypsq.mvp.home.icon.clean.contract;

import java.util.Map;

import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.base.BaseViewInterface3;

public interface CleannerContract {
    interface View extends BaseViewInterface3 {
        /**
         * Every callback takes the raw NetResult, so decoding the reply is left to the view.
         */
        void onSureOrderAddressSuccess(NetResult result);
        void onCreateOrderSuccess(NetResult result);
        void onPayOrderSuccess(NetResult result);
        void onGetOrderListSuccess(NetResult result);

        Map<String, Object> getSureOrderAddressParams();
        Map<String, Object> getCreateOrderParams();
        Map<String, Object> getPayOrderParams();
        Map<String, Object> getOrderListParams();
    }

    interface Model {
        void toSureOrderAddress(Map<String, Object> params, int code);
        void toCreateOrder(Map<String, Object> params, int code);
        void toPayOrder(Map<String, Object> params, int code);
        void toGetOrderList(Map<String, Object> params, int code);
    }

    /**
     * Extending BasePresenter3.InetSuccessGson lets the presenter return itself as the success
     * listener for its own model's replies.
     */
    interface Presenter extends BasePresenter3.InetSuccessGson {
        void toSureOrderAddress();
        void toCreateOrder();
        void toPayOrder();
        void toGetOrderList();
    }
}
