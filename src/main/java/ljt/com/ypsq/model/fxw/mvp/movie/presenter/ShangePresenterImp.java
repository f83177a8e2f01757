/*
 * Presenter that reads parameter maps from the attached view, starts the model's requests with
 * fixed codes, and routes each decoded reply back to the view by that code. Code 1054 goes with
 * initData and the tab result, 1055 with the list, and 1056 with the content text. Errors for any
 * code go to the view's onFail.
 */
package ljt.com.ypsq.model.fxw.mvp.movie.presenter;

import java.util.Map;

import ljt.com.ypsq.model.fxw.bean.aGsonData;
import ljt.com.ypsq.model.fxw.mvp.bas.BasePresenter1;
import ljt.com.ypsq.model.fxw.mvp.movie.contract.ShangeContract;
import ljt.com.ypsq.model.fxw.mvp.movie.model.ShangeModelImp;

public class ShangePresenterImp extends BasePresenter1<ShangeContract.View> implements BasePresenter1.InetSuccessGson, ShangeContract.Presenter {
    private ShangeModelImp modelImp = new ShangeModelImp(this);

    public ShangePresenterImp (ShangeContract.View view) {
        super(view);
    }

    @Override
    public BasePresenter1.InetSuccessGson getInetSuccessGsonListener() {
        return this;
    }

    @Override
    public void getListData() {
        Map<String, Object> params = getAttachView().getListParams();
        modelImp.getListData(params, 1055);
    }

    @Override
    public void initData() {
        Map<String, Object> params = getAttachView().getRequestParams();
        modelImp.initData(params, 1054);
    }

    @Override
    public void getDataMessage() {
        Map<String, Object> params = getAttachView().getDataParams();
        modelImp.getDataMessage(params, 1056);
    }


    @Override
    public void onDataSuccess(int requestCode, aGsonData gsonData) {

        // A null reply produces no callback at all.
        if (gsonData == null) return;

        // Codes other than these three are ignored.
        switch (requestCode) {
            case 1054:
                getAttachView().onResultTabsOk(gsonData.getCategory());
                break;
            case 1056:
                getAttachView().onResultDataOk(gsonData.getContent());
                break;
            case 1055:
                // A null or empty list is dropped, so the view only hears of a list with at least
                // one item; for example, zero contents means onResultListOk is never called.
                if (gsonData.getContents() != null && gsonData.getContents().size() > 0) {
                    getAttachView().onResultListOk(gsonData.getContents());
                }
                break;
        }
    }

    @Override
    public void onCodeError(int requestCode, String errCode, String errMessage) {
        getAttachView().onFail(requestCode, errCode, errMessage);
    }

}
