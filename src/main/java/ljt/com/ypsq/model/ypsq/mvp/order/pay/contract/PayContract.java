/*
 * Declares the three sides of order payment. The view supplies a params map per payment method and
 * receives the result, the model sends the request, and the presenter joins them.
 */
package ljt.com.ypsq.model.ypsq.mvp.order.pay.contract;

import java.util.Map;

import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.base.BaseViewInterface3;

/**
 * Order payment. Both params maps carry order_no and fromGoodsType ("group" or "normal"); the
 * model picks the cart or the group endpoint by fromGoodsType.
 */
public interface PayContract {
    interface View extends BaseViewInterface3 {
        Map<String, Object> getToWXPayParams(); // 微信支付

        void onToWXPayResult(NetResult result); // 微信支付参数 gsonOutData.result


        Map<String, Object> getToAliPayParams(); // 支付宝支付

        void onToAliPayResult(NetResult result); // 支付宝订单串 data.result
    }

    interface Model {
        /**
         * Each model call carries the request code that the presenter later switches on to route
         * the reply.
         */
        void toWXPay(Map<String, Object> params, int requestCode); // 微信支付

        void toAliPay(Map<String, Object> params, int requestCode); // 支付宝支付
    }

    interface Presenter extends BasePresenter3.InetSuccessGson {
        void toWXPay(); // 微信支付

        void toAliPay(); // 支付宝支付
    }
}
