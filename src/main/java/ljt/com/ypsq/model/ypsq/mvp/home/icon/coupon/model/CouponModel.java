/*
 * Sends the three coupon requests. Each method turns the view's parameter map into a request body
 * with getRequestBody, picks the matching service call, and hands that call and the request code
 * to the inherited net method.
 */
package ljt.com.ypsq.model.ypsq.mvp.home.icon.coupon.model;

import java.util.Map;

import ljt.com.ypsq.model.ypsq.mvp.base.BaseModel3;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.home.icon.coupon.contract.CouponContract;

public class CouponModel extends BaseModel3 implements CouponContract.Model {
    /**
     * The presenter given here is also the one that returns itself as the success listener.
     */
    public CouponModel(BasePresenter3 p) {
        super(p);
    }

    @Override
    public void getCouponList(Map<String, Object> param, int netWorkType) {
        net(getService().ypsq_coupon_list(getRequestBody(param)), netWorkType);
    }

    @Override
    public void toGetCouponOwn(Map<String, Object> param, int netWorkType) {
        net(getService().ypsq_make_own_coupon(getRequestBody(param)), netWorkType);
    }

    @Override
    public void toGetMyCouponList(Map<String, Object> param, int netWorkType) {
        net(getService().ypsq_get_me_coupon(getRequestBody(param)), netWorkType);
    }
}
