/*
 * Connects the payment screen to PayModel. toWXPay and toAliPay fetch the view's params and send
 * them with codes 7031 and 7032. onDataSuccess then routes each reply back by that code to the
 * matching view callback.
 */
package ljt.com.ypsq.model.ypsq.mvp.order.pay.presenter;

import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.order.pay.contract.PayContract;
import ljt.com.ypsq.model.ypsq.mvp.order.pay.model.PayModel;

public class PayPresenter extends BasePresenter3<PayContract.View> implements PayContract.Presenter { // 订单支付
    private PayModel model;

    public final int TO_WX_PAY = 7031; // 微信支付
    /**
     * Distinct constant variables, usable as case labels below; a reply tagged 7032 goes to
     * onToAliPayResult.
     */
    public final int TO_ALI_PAY = 7032; // 支付宝支付

    public PayPresenter(PayContract.View baseView) {
        super(baseView);
        model = new PayModel(this);
    }

    @Override
    public void onCodeError(int requestCode, String result_code, String msg) {

    }

    @Override
    public void onDataSuccess(int requestCode, NetResult rResult) {
        switch (requestCode) {
            case TO_WX_PAY:
                mView.onToWXPayResult(rResult);
                break;

            case TO_ALI_PAY:
                mView.onToAliPayResult(rResult);
                break;

            default:
                break;
        }
    }

    @Override
    public InetSuccessGson getInetSuccessGsonListener() {
        // Returns itself, so the presenter is its own success listener.
        return this;
    }

    @Override
    public void initMessage() {

    }

    @Override
    public void toWXPay() { // 微信支付
        model.toWXPay(mView.getToWXPayParams(), TO_WX_PAY);
    }

    @Override
    public void toAliPay() { // 支付宝支付
        model.toAliPay(mView.getToAliPayParams(), TO_ALI_PAY);
    }
}
