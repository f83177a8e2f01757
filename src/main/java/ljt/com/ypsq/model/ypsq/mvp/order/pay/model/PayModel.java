/*
 * Sends the two payment requests. Each method picks its endpoint from the params map and hands the
 * call to the base model's net together with the caller's request code.
 */
package ljt.com.ypsq.model.ypsq.mvp.order.pay.model;

import java.util.Map;

import ljt.com.ypsq.model.ypsq.mvp.base.BaseModel3;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.order.pay.contract.PayContract;
import retrofit2.Call;

/**
 * fromGoodsType "group" pays a group order (Appandpaygroup / Alipays); anything else pays a cart
 * order (Appandpay / Alipay).
 */
public class PayModel extends BaseModel3 implements PayContract.Model {
    public PayModel(BasePresenter3 presenter) {
        super(presenter);
    }

    private boolean isGroup(Map<String, Object> params) {
        // Case-sensitive and null-tolerant: a missing key or "Group" both count as not group, so
        // they go to the cart endpoint.
        return "group".equals(params.get("fromGoodsType"));
    }

    @Override
    public void toWXPay(Map<String, Object> params, int requestCode) {
        Call<String> call;
        if (isGroup(params)) {
            // The same map, selector key included, is passed to getRequestBody.
            call = getService().ypsq_sure_wxpay_group_goods(getRequestBody(params));
        } else {
            call = getService().ypsq_sure_wxpay_form_car(getRequestBody(params));
        }
        net(call, requestCode);
    }

    @Override
    public void toAliPay(Map<String, Object> params, int requestCode) {
        Call<String> call;
        if (isGroup(params)) {
            call = getService().ypsq_sure_alipay_group_goods(getRequestBody(params));
        } else {
            call = getService().ypsq_sure_alipay_from_car(getRequestBody(params));
        }
        net(call, requestCode);
    }
}
