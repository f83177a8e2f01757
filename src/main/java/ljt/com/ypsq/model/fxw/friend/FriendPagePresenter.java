/*
 * Connects a FriendPageInterface view to FriendPageModel. getFriendPageMessage reads the view's
 * parameters and starts request 1025 only while a view is attached. A 1025 response reaches the
 * view's FriendPageResult, and error codes go to onFail.
 */
package ljt.com.ypsq.model.fxw.friend;

import ljt.com.ypsq.model.fxw.base.BasePresenter;
import ljt.com.ypsq.model.fxw.bean.aGsonData;

public class FriendPagePresenter extends BasePresenter<FriendPageInterface> implements
        BasePresenter.InetSuccessGson {
    /**
     * The field initializer runs after super(...) returns, so the model already holds this
     * presenter before the constructor body runs.
     */
    private FriendPageModel model = new FriendPageModel(this);

    public FriendPagePresenter(FriendPageInterface friendPageInterface) {
        super(friendPageInterface);
    }

    public void getFriendPageMessage() {
        if (isViewAttached()) {
            model.getFriendPageMessage(getAttachView().getRequestParams(), 1025);
        }
    }

    @Override
    public void onCodeError(int requestCode, String errCode, String errMessage) {
        getAttachView().onFail(requestCode, errCode, errMessage);
    }

    @Override
    public void onDataSuccess(int code, aGsonData aGsonData) {
        // Responses with any other code are dropped.
        if (code == 1025) {
            getAttachView().FriendPageResult(aGsonData);
        }
    }
    @Override
    public InetSuccessGson getInetSuccessGsonListener() {
        return this;
    }
}
