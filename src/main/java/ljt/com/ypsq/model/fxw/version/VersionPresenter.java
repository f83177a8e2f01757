/*
 * Checks for an app update. checkVersion sends the view's parameters under code 1051 when a view
 * is attached, and onDataSuccess hands the parsed app version to the view.
 */
package ljt.com.ypsq.model.fxw.version;

import ljt.com.ypsq.model.fxw.base.BasePresenter;
import ljt.com.ypsq.model.fxw.bean.aGsonData;

public class VersionPresenter extends BasePresenter<VersionInterface> implements BasePresenter.InetSuccessGson {
    private VersionModel model;

    public VersionPresenter(VersionInterface view) {
        super(view);
        model = new VersionModel(this);
    }

    //检查版本更新
    public void checkVersion() {
        if (isViewAttached())
            model.checkVersion(getAttachView().getParams(),1051);
    }

    @Override
    public InetSuccessGson getInetSuccessGsonListener() {
        return this;
    }

    @Override
    public void onCodeError(int requestCode, String code, String msg) {
        // Error codes go only to the view's onFail; no toast is shown here.
        getAttachView().onFail(requestCode,code,msg);
    }

    @Override
    public void onDataSuccess(int requestCode, aGsonData data) {
        switch (requestCode) {
            case 1051:
                // Only code 1051 is handled. The result of getAppversion is passed on as is, so
                // the view receives whatever it returns.
                getAttachView().onVersionResult(data.getAppversion());
                break;
        }
    }
}
