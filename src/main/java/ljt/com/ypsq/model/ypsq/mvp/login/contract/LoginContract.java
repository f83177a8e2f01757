/*
 * Declares the login screen roles. The view supplies the parameter maps for the code and login
 * requests and hears of success, the presenter starts them, and the model sends them with a
 * request code.
 */
package ljt.com.ypsq.model.ypsq.mvp.login.contract;

import java.util.Map;

import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.base.BaseViewInterface3;

public interface LoginContract {
    interface View extends BaseViewInterface3 {

        void onLoginSuccess();

        void onCodeSuccess();

        Map<String, Object> getPhoneCodeParams();

        Map<String, Object> getLoginParams();
    }

    interface Presenter extends BasePresenter3.InetSuccessGson {
        void toLogin();

        void toGetPhoneCode();
    }

    interface Model {
        void toLogin(Map<String, Object> params, int requestCode);

        void getPhoneCode(Map<String, Object> params, int requestCode);
    }
}
