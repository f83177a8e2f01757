/*
 * Drives the KeDou request for a view: getKeDouList reads the view's parameters and asks the model
 * to send them under request code 1019. Parsed replies arrive in onDataSuccess, which hands the
 * addition payload of a 1019 reply to the view, and onCodeError forwards error codes to the view's
 * onFail.
 */
package ljt.com.ypsq.model.fxw.kedou;

import ljt.com.ypsq.model.fxw.base.BasePresenter;
import ljt.com.ypsq.model.fxw.bean.aGsonData;

public class KeDouPresenter extends BasePresenter<KeDouInterface> implements BasePresenter.InetSuccessGson {

    private KeDouModel model;

    public KeDouPresenter(KeDouInterface view) {
        super(view);
        model = new KeDouModel(this);
    }

    public void getKeDouList() {
        // Nothing is sent while no view is attached.
        if (isViewAttached()) {
            model.getKeDouList(getAttachView().getRequestParams(), 1019);
        }
    }

    @Override
    public void onCodeError(int requestCode, String code, String msg) {
        getAttachView().onFail(requestCode, code, msg);
    }

    @Override
    public void onDataSuccess(int requestCode, aGsonData data) {

        if (requestCode == 1019) {
            getAttachView().onKeDouResult(data.getAddition());
        }

    }

    @Override
    public InetSuccessGson getInetSuccessGsonListener() {
        return this;
    }


}
