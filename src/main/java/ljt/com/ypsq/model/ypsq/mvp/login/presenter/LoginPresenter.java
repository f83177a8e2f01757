/*
 * Drives the phone code and login requests, tagging them 1007 and 1006, and handles replies by
 * code in onDataSuccess. A login reply fills the shared fields in MyApplication, asks for storage
 * permission and then tells the view it succeeded. The same values are written to MySPUtils only
 * if the permission is allowed.
 */
package ljt.com.ypsq.model.ypsq.mvp.login.presenter;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.model.ypsq.bean.NetResult;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.login.contract.LoginContract;
import ljt.com.ypsq.model.ypsq.mvp.login.model.LoginModel;
import ljt.com.ypsq.utils.CommonUtils;
import ljt.com.ypsq.utils.MyPermissionUtil;
import ljt.com.ypsq.utils.MySPUtils;

public class LoginPresenter extends BasePresenter3<LoginContract.View> implements LoginContract.Presenter {
    private LoginModel model;

    public LoginPresenter(LoginContract.View mView) {
        super(mView);
        model = new LoginModel(this);
    }


    @Override
    public void initMessage() {

    }

    @Override
    public InetSuccessGson getInetSuccessGsonListener() {
        return this;
    }

    @Override
    public void onCodeError(int requestCode, String code, String mess) {
        // Errors are only logged; the view is not called here.
        CommonUtils.logUtil(mess);
    }

    @Override
    public void onDataSuccess(int requestCode, NetResult data) {
        if (requestCode == 1007) {
            // The data of a 1007 reply is not read; any success counts.
            mView.onCodeSuccess();
        }

        if (requestCode == 1006) {
            // Only the first result entry is read. Its fields go into MyApplication before any
            // permission check. A reply without an entry is a failed login.
            if (data.gsonOutList == null || data.gsonOutList.getResult() == null || data.gsonOutList.getResult().isEmpty()) {
                // onFail gets an empty code string and the message, and the return keeps the view
                // from hearing of success.
                onFail(requestCode, "", "登录失败");
                return;
            }
            // Declared final so the anonymous permission listener below can read it.
            final ListData listData = data.gsonOutList.getResult().get(0);
            MyApplication.bisId = listData.bis_id;
            MyApplication.token = listData.token;
            MyApplication.telephone = listData.telephone;
            MyPermissionUtil.requestSTORAGE(new MyPermissionUtil.IPermissionListener() {
                @Override
                public void allowPermission() {
                    // Values are persisted only in this callback, so when permission is refused
                    // the login data lives only in MyApplication. code_url is stored here but
                    // never put in MyApplication.
                    MySPUtils.saveBIDNum(listData.bis_id);
                    MySPUtils.savePhoneNum(listData.telephone);
                    MySPUtils.saveToken(listData.token);
                    MySPUtils.saveUrlNum(listData.code_url);
                }

                @Override
                public void noAllowPermission() {

                }

                @Override
                public void toSetPermission() {

                }
            });

            // Reached once requestSTORAGE returns, whatever the permission outcome.
            mView.onLoginSuccess();
        }

    }

    @Override
    public void toLogin() {
        model.toLogin(mView.getLoginParams(), 1006);
    }

    @Override
    public void toGetPhoneCode() {
        model.getPhoneCode(mView.getPhoneCodeParams(), 1007);
    }


}
