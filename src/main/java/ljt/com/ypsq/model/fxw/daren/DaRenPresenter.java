/*
 * Connects a DaRenInterface view to DaRenModel. getDaRenMessage pulls parameters from the view and
 * starts request 1053. The model reports back to this presenter, whose onDataSuccess hands the
 * 1053 response's aGsonData to the view's onResult. Error codes go to the view's onFail.
 */
package ljt.com.ypsq.model.fxw.daren;

import ljt.com.ypsq.model.fxw.base.BasePresenter;
import ljt.com.ypsq.model.fxw.bean.aGsonData;

public class DaRenPresenter extends BasePresenter<DaRenInterface> implements
        BasePresenter.InetSuccessGson {
    private DaRenModel model;
    public DaRenPresenter(DaRenInterface daRenInterface) {
        super(daRenInterface);
        initDadaGson(this);
        model = new DaRenModel(this);
    }

    /**
     * When no view is attached nothing is sent, so getRequestParams is never called on a missing
     * view.
     */
    public void getDaRenMessage(){
        if (isViewAttached()) {
            model.getDaRenMessage(getAttachView().getRequestParams(),1053);
        }
    }
    @Override
    public void onCodeError(int requestCode, String errCode, String errMessage) {
        getAttachView().onFail(requestCode, errCode, errMessage);
    }

    @Override
    public void onDataSuccess(int code, aGsonData aGsonData) {
        // Any code other than 1053 is ignored.
        switch (code) {
            case 1053:
                getAttachView().onResult(aGsonData);
                break;
            default:
                break;
        }
    }

    @Override
    public InetSuccessGson getInetSuccessGsonListener() {
        return this;
    }
}
