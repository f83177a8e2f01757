/*
 * Sends the two login requests, the phone code request and the login itself. Each body is built by
 * getRequestBody from the given map and passed with its request code to the inherited net method.
 */
package ljt.com.ypsq.model.ypsq.mvp.login.model;

import java.util.Map;

import ljt.com.ypsq.model.ypsq.mvp.base.BaseModel3;
import ljt.com.ypsq.model.ypsq.mvp.base.BasePresenter3;
import ljt.com.ypsq.model.ypsq.mvp.login.contract.LoginContract;

public class LoginModel extends BaseModel3 implements LoginContract.Model {
    public LoginModel(BasePresenter3 mPresenter) {
        super(mPresenter);
    }

    @Override
    public void getPhoneCode(Map<String, Object> params, int requestCode) {
        net(getService().ypsq_app_getCode(getRequestBody(params)), requestCode);
    }

    @Override
    public void toLogin(Map<String, Object> params, int requestCode) {
        net(getService().ypsq_app_login(getRequestBody(params)), requestCode);
    }
}
