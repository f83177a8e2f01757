/*
 * Requests the personal-page data under request code 1027 using the view's parameters. On a
 * successful reply it copies identity, phone, nickname and username into the shared
 * MyApplication.user object. The view is then notified through onMeMessageResult with a null
 * argument, whether or not MyApplication.user existed.
 */
package ljt.com.ypsq.model.fxw.me;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.model.fxw.base.BasePresenter;
import ljt.com.ypsq.model.fxw.bean.UserBean;
import ljt.com.ypsq.model.fxw.bean.aGsonData;

public class MePagePresenter extends BasePresenter<MePageInterface>  implements BasePresenter.InetSuccessGson{
    private MePageModel model;

    public MePagePresenter(MePageInterface meViewInterface) {
        super(meViewInterface);
        model = new MePageModel(this);
    }

    public void getMeMessage() {
        // Nothing is sent while no view is attached.
        if (isViewAttached()) {
            model.getMeMessage(getAttachView().getParams(), 1027);
        }
    }
    @Override
    public void onCodeError(int requestCode, String code, String msg) {
        getAttachView().onFail(requestCode, code, msg);
    }

    @Override
    public void onDataSuccess(int requestCode, aGsonData data) {
        if(requestCode == 1027){
            // The four fields are written into MyApplication.user in place; when it is null nothing
            // is copied.
            UserBean userBean = MyApplication.user;
            if (userBean != null) {
                userBean.setIdentity(data.getIdentity());
                MyApplication.user.setPhone(data.getPhone());
                MyApplication.user.setNickname(data.getNickname());
                MyApplication.user.setUsername(data.getUsername());

            }
            getAttachView().onMeMessageResult(null);
        }
    }

    @Override
    public InetSuccessGson getInetSuccessGsonListener() {
        return this;
    }
}
