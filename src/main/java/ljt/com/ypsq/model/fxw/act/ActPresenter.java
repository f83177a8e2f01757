/*
 * Sends the act-message request under id 1018 when a view is attached. The base class parses the
 * reply, and on a success code onDataSuccess passes the data's addition object to the view. Error
 * codes and network failures both end in the view's onFail.
 */
package ljt.com.ypsq.model.fxw.act;

import ljt.com.ypsq.model.fxw.base.BasePresenter;
import ljt.com.ypsq.model.fxw.bean.aGsonData;

public class ActPresenter extends BasePresenter<ActInterface> implements BasePresenter.InetSuccessGson {
    private ActModel model;


    public ActPresenter(ActInterface view) {
        super(view);
        model = new ActModel(this);
    }

    @Override
    public InetSuccessGson getInetSuccessGsonListener() {
        return this;
    }

    @Override
    public void onCodeError(int requestId, String eCode, String eMsg) {
        getAttachView().onFail(requestId, eCode, eMsg);
    }

    @Override
    public void onDataSuccess(int requestId, aGsonData data) {
        switch (requestId) {
            case 1018:
                getAttachView().onActMessageResult(data.getAddition());
                break;
        }
    }

    public void getActMessage() {
        if (isViewAttached()) {
            model.getActMessage(getAttachView().getParams(), 1018);
        }

    }
}
