/*
 * Runs the four order requests. Each to method reads its parameters from the view and sends them
 * through CleannerModel under its own code. onDataSuccess then passes the reply for that code,
 * undecoded, to the matching view callback.
 */
package ljt.com.ypsq.model.ypsq.mvp.home.icon.clean.presenter;

import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.home.icon.clean.contract.CleannerContract;
import ljt.com.ypsq.model.ypsq.mvp.home.icon.clean.model.CleannerModel;

public class CleannerPresenter extends BasePresenter3<CleannerContract.View> implements CleannerContract.Presenter {

    private CleannerModel model;

    public CleannerPresenter(CleannerContract.View mView) {
        super(mView);
        model = new CleannerModel(this);
    }

    @Override
    public void initMessage() {

    }

    @Override
    public void onDataSuccess(int code, NetResult result) {
        // The codes are 8025, 8035, 8045 and 8055, one per request. Any other code matches no
        // case, and its reply reaches no callback.
        switch (code) {
            case 8025:
                mView.onSureOrderAddressSuccess(result);
                break;
            case 8035:
                mView.onCreateOrderSuccess(result);
                break;
            case 8045:
                mView.onPayOrderSuccess(result);
                break;
            case 8055:
                mView.onGetOrderListSuccess(result);
                break;
        }
    }

    @Override
    public void onCodeError(int requestCode, String result_code, String msg) {

    }

    @Override
    public InetSuccessGson getInetSuccessGsonListener() {
        return this;
    }

    //确认服务地址
    @Override
    public void toSureOrderAddress() {
        // This code must match case 8025 in onDataSuccess, or the reply will not reach
        // onSureOrderAddressSuccess.
        model.toSureOrderAddress(mView.getSureOrderAddressParams(), 8025);
    }

    //创建订单
    @Override
    public void toCreateOrder() {
        model.toCreateOrder(mView.getCreateOrderParams(), 8035);
    }

    //订单支付
    @Override
    public void toPayOrder() {
        model.toPayOrder(mView.getPayOrderParams(), 8045);
    }

    //订单列表
    @Override
    public void toGetOrderList() {
        model.toGetOrderList(mView.getOrderListParams(), 8055);
    }
}
