/*
 * Drives the order-editing screen. Each trigger asks the view for its parameter map and passes the
 * map to OrderEditModel with a fixed request code. Later, onDataSuccess maps that code back to the
 * matching view callback. The seven codes, 5012 to 5018, are the only thing linking a request to
 * its reply. A code without a case in the switch gets no callback. The model is built once in the
 * constructor and owned by this presenter.
 */
package ljt.com.ypsq.model.ypsq.mvp.order.OrderEdit.presenter;

import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.order.OrderEdit.contract.OrderEditContract;
import ljt.com.ypsq.model.ypsq.mvp.order.OrderEdit.model.OrderEditModel;

public class OrderEditPresenter extends BasePresenter3<OrderEditContract.View> implements OrderEditContract.Presenter {
    /**
     * These are constant variables, so they can serve as case labels in onDataSuccess. Two equal
     * values would make the switch fail to compile.
     */
    private final int ORDER_MESSAGE_FROM_CAR = 5012;
    private final int ORDER_MESSAGE_FROM_GOODS_DETAIL = 5013;
    private final int SWITCH_ADDRESS = 5014;
    private final int SWITCH_COUPON = 5015;
    private final int SWITHC_GOODS_TRADE = 5016;
    private final int TO_CREATE_ORDER = 5017;
    private final int TO_CREATE_ORDER_BY_CAR = 5018;

    private OrderEditModel model;

    public OrderEditPresenter(OrderEditContract.View view) {
        super(view);
        // The model receives this presenter. The presenter is also what getInetSuccessGsonListener
        // returns.
        model = new OrderEditModel(this);
    }

    @Override
    public void initMessage() {

    }

    @Override
    public void getOrderEditMessageFromCar() {
        model.getOrderEditMessageFromCar(mView.getOrderEditMessageFromCarParams(), ORDER_MESSAGE_FROM_CAR);
    }

    @Override
    public void getOrderEditMessageFromGoodsDetails() {
        model.getOrderEditMessageFromGoodsDetails(mView.getOrderEditMessageFromGoodsDetailsParams(), ORDER_MESSAGE_FROM_GOODS_DETAIL);
    }

    @Override
    public void toSwitchOrderAddress() {
        model.toSwitchOrderAddress(mView.getSwitchOrderAddressParams(), SWITCH_ADDRESS);
    }

    @Override
    public void toSwitchOrderCoupon() {
        model.toSwitchOrderCoupon(mView.getSwitchOrderCouponParams(), SWITCH_COUPON);
    }

    @Override
    public void toSwitchGoodsTrandeType() {
        model.toSwitchGoodsTrandeType(mView.getSwitchGoodsTrandeTypeParams(), SWITHC_GOODS_TRADE);
    }

    @Override
    public void toCreateOrder() {
        model.toCreateOrder(mView.getToCreateOrderParams(), TO_CREATE_ORDER);
    }

    @Override
    public void toCreateOrderByCar() {
        model.toCreateOrderByCar(mView.getToCreateOrderByCarParams(), TO_CREATE_ORDER_BY_CAR);
    }

    @Override
    public void onDataSuccess(int code, NetResult netResult) {
        switch (code) {
            case ORDER_MESSAGE_FROM_CAR:
                mView.onGetOrderEditMessageFromCarResult(netResult);
                break;
            case ORDER_MESSAGE_FROM_GOODS_DETAIL:
                mView.onGetOrderEditMessageFromGoodsDetailsResult(netResult);
                break;
            case SWITCH_ADDRESS:
                mView.onSwitchOrderAddressResult(netResult);
                break;
            case SWITCH_COUPON:
                mView.onSwitchOrderCouponResult(netResult);
                break;
            case SWITHC_GOODS_TRADE:
                mView.onSwitchGoodsTrandeTypeResult(netResult);
                break;
            case TO_CREATE_ORDER:
                mView.onToCreateOrderResult(netResult);
                break;
            case TO_CREATE_ORDER_BY_CAR:
                mView.onToCreateOrderByCarResult(netResult);
                break;
        }
    }

    @Override
    public void onCodeError(int requestCode, String result_code, String msg) {

    }

    @Override
    public BasePresenter3.InetSuccessGson getInetSuccessGsonListener() {
        return this;
    }
}
