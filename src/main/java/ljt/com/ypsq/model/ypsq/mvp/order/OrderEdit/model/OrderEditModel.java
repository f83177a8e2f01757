/*
 * Turns each order-editing request into a Retrofit Call<String> on the shared service and starts
 * it with the inherited net helper, tagged with the caller's request code. Every method takes the
 * same two steps: it wraps the parameter map with getRequestBody, then hands the call to net. None
 * of them reads the response here. The presenter handles the reply in onDataSuccess, keyed by the
 * same request code.
 */
package ljt.com.ypsq.model.ypsq.mvp.order.OrderEdit.model;

import java.util.Map;

import ljt.com.ypsq.model.ypsq.mvp.base.BaseModel3;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.order.OrderEdit.contract.OrderEditContract;
import okhttp3.ResponseBody;
import retrofit2.Call;

public class OrderEditModel extends BaseModel3 implements OrderEditContract.Model {
    /**
     * The presenter is handed to BaseModel3. OrderEditPresenter passes itself when it builds this
     * model.
     */
    public OrderEditModel(BasePresenter3 presenter) {
        super(presenter);
    }

    @Override
    public void toSwitchOrderCoupon(Map<String, Object> params, int requestCode) {
        // The coupon switch is posted to the goods-coupon endpoint. Trace it by the endpoint name
        // rather than by the method name.
        Call<String> call = getService().ypsq_get_switch_goods_coupon(getRequestBody(params));
        net(call, requestCode);

    }

    @Override
    public void toSwitchGoodsTrandeType(Map<String, Object> params, int requestCode) {
        Call<String> call = getService().ypsq_get_switch_trade_type(getRequestBody(params));
        net(call, requestCode);
    }

    @Override
    public void toSwitchOrderAddress(Map<String, Object> params, int requestCode) {
        Call<String> call = getService().ypsq_get_switch_order_address(getRequestBody(params));
        net(call, requestCode);
    }

    @Override
    public void getOrderEditMessageFromCar(Map<String, Object> params, int requestCode) {
        Call<String> call = getService().ypsq_get_order_edit_from_car(getRequestBody(params));
        net(call, requestCode);
    }

    @Override
    public void getOrderEditMessageFromGoodsDetails(Map<String, Object> params, int requestCode) {
        Call<String> call = getService().ypsq_get_order_edit_from_goods_detail(getRequestBody(params));
        net(call, requestCode);
    }

    /**
     * Order creation has two endpoints, this one and the car one in toCreateOrderByCar. Each
     * endpoint receives its own parameter map from a separate view getter.
     */
    @Override
    public void toCreateOrder(Map<String, Object> params, int requestCode) {
        Call<String> call = getService().ypsq_get_create_goods_order(getRequestBody(params));
        net(call, requestCode);
    }

    @Override
    public void toCreateOrderByCar(Map<String, Object> params, int requestCode) {
        Call<String> call = getService().ypsq_get_create_order_from_car(getRequestBody(params));
        net(call, requestCode);
    }
}
