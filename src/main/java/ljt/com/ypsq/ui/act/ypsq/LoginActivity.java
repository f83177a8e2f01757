/*
 * Signs the user in with a phone number and an SMS code. The get-code button asks the presenter
 * for a code, and on success the button's countdown starts. The login button sends the phone and
 * the typed code, and success opens the main screen. Request values are read from the two text
 * fields each time the params methods run, and every failure is shown as a toast with the server's
 * message.
 */
package ljt.com.ypsq.ui.act.ypsq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;
import java.util.Map;

import ljt.com.ypsq.R;
import ljt.com.ypsq.model.ypsq.mvp.login.contract.LoginContract;
import ljt.com.ypsq.model.ypsq.mvp.login.presenter.LoginPresenter;
import ljt.com.ypsq.ui.act.aMainActivity;
import ljt.com.ypsq.ui.act.bas.BaseScrollActivity;
import ljt.com.ypsq.utils.CommonUtils;
import ljt.com.ypsq.widget.SendValidateButton;

/**
 * 登录界面
 */
public class LoginActivity extends BaseScrollActivity implements LoginContract.View {

    @ViewInject(R.id.iv_photo)
    private ImageView iv_photo; // 用户头像

    @ViewInject(R.id.et_mobile_register_login)
    private EditText et_mobile_register_login; // 手机号
    @ViewInject(R.id.et_pw_register_login)
    private EditText et_pw_register_login; // 验证码
    /**
     * onCodeSuccess calls startTickWork() only after the code request succeeds. onDestroy calls
     * stopTickWork() whether or not a code was ever requested.
     */
    @ViewInject(R.id.btn_getcode_register)
    private SendValidateButton btn_getcode_register;
    @ViewInject(R.id.bt_send_login)
    private Button bt_send_login;  // 提交按钮

    private LoginPresenter presenter;

    public static void lunchActivity(Activity context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected int bindBottomLayout() {
        return 0;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarTitle("登录", R.color.white);
        setToolbarLeft(R.drawable.icon_back, null);

        presenter = new LoginPresenter(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        bt_send_login.setOnClickListener(this);
        btn_getcode_register.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.bt_send_login:
                // No local check of phone or code runs before the request; both fields go out as
                // typed.
                presenter.toLogin();
                break;
            case R.id.btn_getcode_register:
                presenter.toGetPhoneCode();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onFail(int netId, String code, String Msg) {
        // The code request and the login request fail the same way, with the server's message
        // shown as is.
        CommonUtils.showToast(this, Msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stopped here so the countdown does not keep ticking on a destroyed screen.
        btn_getcode_register.stopTickWork();
    }

    @Override
    public Map<String, Object> getPhoneCodeParams() {
        Map<String, Object> params = new HashMap();
        // Untrimmed text of the phone field; the login request sends the same value.
        params.put("telephone", et_mobile_register_login.getText().toString());
        return params;
    }

    @Override
    public void onCodeSuccess() {
        btn_getcode_register.startTickWork();
    }

    @Override
    public Map<String, Object> getLoginParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("telephone", et_mobile_register_login.getText().toString());
        // The typed SMS code travels under the key newcode.
        params.put("newcode", et_pw_register_login.getText().toString());
        return params;
    }

    @Override
    public void onLoginSuccess() {
        // This screen is not finished here, so it stays on the back stack beneath the main screen.
        startActivity(new Intent(this, aMainActivity.class));
    }
}
