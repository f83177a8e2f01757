/*
 * Login screen contract: supplies the phone, SMS code and image code, and receives the login and
 * code-sent results.
 */
package ljt.com.ypsq.model.fxw.login;

import ljt.com.ypsq.model.fxw.base.BaseViewInterface;
import ljt.com.ypsq.model.fxw.bean.UserBean;

public interface LoginViewInterface extends BaseViewInterface {

    String getPhone();
    String getValidate();
    String getImageCode();
    void loginSuccessful(UserBean bean);
    void getPhoneCodeSuccessful();
}
