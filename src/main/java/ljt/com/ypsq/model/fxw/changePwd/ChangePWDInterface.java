/*
 * Contract for the password change screen: the view supplies the mobile number, the SMS code and
 * both password entries, and it is notified on each success.
 */
package ljt.com.ypsq.model.fxw.changePwd;

import ljt.com.ypsq.model.fxw.base.BaseViewInterface;

public interface ChangePWDInterface extends BaseViewInterface {
    void onSendMobileCodeSuccess();

    String getMibile();

    void onChangePwdSuccess();

    String getMobileCode();

    String getFristPwd();

    String getSecondPwd();
}
