/*
 * Shows the sign-up form and sends its actions to RegistPresenter: requesting a phone code,
 * registering, opening the two agreement pages, or going to login. The presenter reads the phone,
 * code and friend code through the three getters and reports back through sendPhoneSuccessful and
 * RegistSuccessful. Each success path moves the UI on: the code button starts ticking, or login
 * opens and this screen closes.
 */
package ljt.com.ypsq.ui.act.fxw;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.model.fxw.regist.RegistPresenter;
import ljt.com.ypsq.model.fxw.regist.RegistViewInterface;
import ljt.com.ypsq.ui.act.bas.BaseScrollActivity;
import ljt.com.ypsq.ui.act.ypsq.WebActivity;
import ljt.com.ypsq.utils.ActivityTools;
import ljt.com.ypsq.utils.AndroidBug5497Workaround;
import ljt.com.ypsq.utils.CommonUtils;
import ljt.com.ypsq.widget.SendValidateButton;

public class RegistActivity extends BaseScrollActivity implements RegistViewInterface {

    public static void lunchRegistActivity(Context context) {
        ActivityTools.goNextActivity(context, RegistActivity.class);
    }

    @ViewInject(R.id.tv_login)
    private TextView tvLogin;
    @ViewInject(R.id.bt_send_code)
    private SendValidateButton btSendCode;
    @ViewInject(R.id.et_phone)
    private EditText etPhone;
    @ViewInject(R.id.et_phone_code)
    private EditText etPhoneCode;
    @ViewInject(R.id.et_friend_code)
    private EditText etFriendCode;
    @ViewInject(R.id.bt_regist)
    private Button btRegist;
    @ViewInject(R.id.tv_zhuce_xieyi)
    private TextView tv_zhuce_xieyi;
    @ViewInject(R.id.tv_yonghu_xieyi)
    private TextView tv_yonghu_xieyi;

    private RegistPresenter presenter;

    @Override
    public void dismissLoading() {

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_regist;
    }

    @Override
    protected int bindBottomLayout() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        presenter = new RegistPresenter(this);
        setToolbarTitle("注册", R.color.black2);
        setToolbarLeft(R.drawable.ic_arrow_back_white_24dp, null);
        // AndroidBug5497Workaround is applied to this activity once, during view setup.
        AndroidBug5497Workaround.assistActivity(this);
        CommonUtils.setTextViewLine(tvLogin);
    }

    @Override
    public void doBusiness(Context mContext) {
        tvLogin.setOnClickListener(this);
        btSendCode.setOnClickListener(this);
        btRegist.setOnClickListener(this);
        tv_zhuce_xieyi.setOnClickListener(this);
        tv_yonghu_xieyi.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_zhuce_xieyi:
                WebActivity.lunchWebActivity(this, "注册协议", MyApplication.registAgreementUrl);
                break;
            case R.id.tv_yonghu_xieyi:
                WebActivity.lunchWebActivity(this, "用户协议", MyApplication.userAgreementUrl);
                break;
            case R.id.tv_login:
                // The current phone text is carried over to the login screen, even when it is
                // empty.
                LoginNewActivity.lunchLoginNewActivity(this, getPhone());
                break;
            case R.id.bt_send_code:
                // The button's tick is not started here; it waits for the presenter to call
                // sendPhoneSuccessful.
                presenter.getRegistCode();
                break;
            case R.id.bt_regist:
                presenter.regist();
                break;
        }
    }

    @Override
    public void onFail(int requestCode, String errCode, String errMessage) {

    }

    @Override
    public void sendPhoneSuccessful() {
        btSendCode.startTickWork();
    }

    @Override
    public void RegistSuccessful() {
        // Login opens with the registered phone, and this screen finishes, so going back does not
        // return to the form.
        LoginNewActivity.lunchLoginNewActivity(this, getPhone());
        finish();
    }

    @Override
    public String getPhone() {
        // Raw field text with no trimming; these getters are the only way the presenter gets the
        // form values.
        return etPhone.getText().toString();
    }

    @Override
    public String getValidate() {
        return etPhoneCode.getText().toString();
    }

    @Override
    public String getFriendCode() {
        return etFriendCode.getText().toString();
    }
}
