/*
 * Declares the coupon screen contract: the view builds one parameter map per request, the
 * presenter starts the request, the model sends it with an integer request code, and the NetResult
 * returns to the view callback for that request. It covers three requests: the claimable coupon
 * list, claiming a coupon, and the user's own coupons.
 */
package ljt.com.ypsq.model.ypsq.mvp.home.icon.coupon.contract;

import java.util.Map;

import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.base.BaseViewInterface3;

public interface CouponContract {

    /**
     * Each call takes the request body fields and the request code the presenter later compares to
     * route the result.
     */
    interface Model {// 接口
        void getCouponList(Map<String, Object> param, int netWorkType);

        void toGetCouponOwn(Map<String, Object> param, int netWorkType);

        void toGetMyCouponList(Map<String, Object> param, int netWorkType);
    }

    interface View extends BaseViewInterface3 {
        Map<String, Object> getCouponListParams();

        Map<String, Object> getGetCouponOwnParams();

        Map<String, Object> toGetMyCouponListParams();

        void onCouponListResult(NetResult result);

        void onGetCouponOwnResult(NetResult result);

        void onToGetMyCouponListResult(NetResult result);
    }

    interface Presenter extends BasePresenter3.InetSuccessGson {
        // 领取优惠券列表
        void getCouponList();

        // 点击领取优惠券
        void toGetCouponOwn();

        // 查看我的优惠券列表
        void toGetMyCouponList();
    }
}
