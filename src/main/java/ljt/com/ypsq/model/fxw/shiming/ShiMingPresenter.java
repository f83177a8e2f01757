/*
 * Drives the verification screen. Each action reads its parameters from the attached view and asks
 * the model to send them. The reply is turned into a view callback. The presenter returns itself
 * from getInetSuccessGsonListener, so parsed data and error codes are delivered to its
 * onDataSuccess and onCodeError.
 */
package ljt.com.ypsq.model.fxw.shiming;

import ljt.com.ypsq.model.fxw.base.BasePresenter;
import ljt.com.ypsq.model.fxw.bean.aGsonData;

public class ShiMingPresenter extends BasePresenter<ShiMingInterface> implements BasePresenter.InetSuccessGson {
    private ShiMingModel model;

    public ShiMingPresenter(ShiMingInterface view) {
        super(view);
        model = new ShiMingModel(this);
    }

    //实名认证接口
    public void toCommitShiMing() {
        // Nothing is sent while no view is attached, and the caller gets no signal that the call
        // was skipped.
        if (isViewAttached())
            model.toCommitShiMing(getAttachView().getRequestParams(), 1033);
    }
    //实名认证接口
    public void toUpDateShiMing() {
        // Uses the same request code 1033 as toCommitShiMing, so the callback cannot tell which of
        // the two requests completed.
        if (isViewAttached())
            model.toUpDateShiMing(getAttachView().getFileParams(),getAttachView().getRequestParams(), 1033);
    }

    @Override
    public InetSuccessGson getInetSuccessGsonListener() {
        return this;
    }

    @Override
    public void onCodeError(int requestCode, String code, String msg) {
        getAttachView().onFail(requestCode,code,msg);
    }

    @Override
    public void onDataSuccess(int requestCode, aGsonData data) {
        switch (requestCode){
            // Codes other than 1033 fall through the switch and are ignored.
            case 1033:
                getAttachView().onShiMingResultOk();
                break;
        }
    }
}
