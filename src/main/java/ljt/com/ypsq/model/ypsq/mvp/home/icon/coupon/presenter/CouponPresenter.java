/*
 * Drives the coupon screen. Each request method reads its parameters from the view and passes them
 * to a CouponModel with a fixed request code. onDataSuccess maps that code back to the view
 * callback for the same request, so a request method and its case must use the same number.
 */
package ljt.com.ypsq.model.ypsq.mvp.home.icon.coupon.presenter;

import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.home.icon.coupon.contract.CouponContract;
import ljt.com.ypsq.model.ypsq.mvp.home.icon.coupon.model.CouponModel;

public class CouponPresenter extends BasePresenter3<CouponContract.View> implements CouponContract.Presenter {

    private CouponModel model;

    public CouponPresenter(CouponContract.View v) {
        super(v);
        // The model is built with this presenter, which also returns itself below as the success
        // listener.
        model = new CouponModel(this);
    }

    @Override
    public void initMessage() {

    }

    @Override
    public void getCouponList() {
        // Code 2233 marks the claimable coupon list, and onDataSuccess sends a result with this
        // code to onCouponListResult.
        model.getCouponList(mView.getCouponListParams(), 2233);
    }

    @Override
    public void onDataSuccess(int netWorkType, NetResult t) {
        // 2234 is the claim request and 2235 the user's own list. Any other code matches no case,
        // so no view method is called.
        switch (netWorkType) {
            case 2233:
                mView.onCouponListResult(t);
                break;

            case 2234:
                mView.onGetCouponOwnResult(t);
                break;

            case 2235:
                mView.onToGetMyCouponListResult(t);
                break;
        }
    }

    @Override
    public void onCodeError(int requestCode, String result_code, String msg) {

    }

    /**
     * Returns this presenter, so successful responses arrive in onDataSuccess above.
     */
    @Override
    public InetSuccessGson getInetSuccessGsonListener() {
        return this;
    }

    @Override
    public void toGetCouponOwn() {
        model.toGetCouponOwn(mView.getGetCouponOwnParams(), 2234);
    }

    @Override
    public void toGetMyCouponList() {
        model.toGetMyCouponList(mView.toGetMyCouponListParams(), 2235);
    }
}
