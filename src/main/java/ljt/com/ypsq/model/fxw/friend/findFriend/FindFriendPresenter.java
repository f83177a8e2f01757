/*
 * Connects a FindFriendInterface view to FindFriendModel. getFindFriend starts request 1034 with
 * the view's parameters, but only while a view is attached. A successful 1034 response is reduced
 * to two strings for onResultOk, and error codes go to onFail.
 */
package ljt.com.ypsq.model.fxw.friend.findFriend;

import ljt.com.ypsq.model.fxw.base.BasePresenter;
import ljt.com.ypsq.model.fxw.bean.aGsonData;

public class FindFriendPresenter extends BasePresenter<FindFriendInterface> implements
        BasePresenter.InetSuccessGson {
    private FindFriendModel model;
    public FindFriendPresenter(FindFriendInterface findFriendInterface) {
        super(findFriendInterface);
        model = new FindFriendModel(this);
    }

    public void getFindFriend(){
        if (isViewAttached()) {
            model.getFindFriend(getAttachView().getRequestParams(),1034);
        }
    }

    @Override
    public void onCodeError(int requestCode, String errCode, String errMessage) {
        getAttachView().onFail(requestCode, errCode, errMessage);
    }

    @Override
    public void onDataSuccess(int code, aGsonData aGsonData) {
        if (code == 1034) {
            // Only the identity and invitation code reach the view; the rest of aGsonData is not
            // passed on.
            getAttachView().onResultOk(aGsonData.getIdentity(),aGsonData.getInvitation_code());
        }
    }

    @Override
    public BasePresenter.InetSuccessGson getInetSuccessGsonListener() {
        return this;
    }
}
