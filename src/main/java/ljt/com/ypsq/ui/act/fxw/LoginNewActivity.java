/*
 * Phone-number login screen. An embedded WebView shows an image-captcha page from the API host.
 * The user types the captcha text, phone number and SMS code, and LoginPresenter reads them back
 * through getPhone, getImageCode and getValidate. initParms stores an optional "phone" extra, and
 * doBusiness prefills the phone field from it, so doBusiness depends on initParms having run
 * first. On success, the user's id, mobile and token are copied into MyApplication statics and
 * saved before the main screen opens and this one finishes.
 */
package ljt.com.ypsq.ui.act.fxw;

import android.app.Activity;
import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.model.fxw.bean.UserBean;
import ljt.com.ypsq.model.fxw.login.LoginPresenter;
import ljt.com.ypsq.model.fxw.login.LoginViewInterface;
import ljt.com.ypsq.net.APIUrl;
import ljt.com.ypsq.ui.act.aMainActivity;
import ljt.com.ypsq.ui.act.bas.BaseScrollActivity;
import ljt.com.ypsq.utils.ActivityTools;
import ljt.com.ypsq.utils.AndroidBug5497Workaround;
import ljt.com.ypsq.utils.CommonUtils;
import ljt.com.ypsq.utils.FXWDataUtils;
import ljt.com.ypsq.utils.MyPermissionUtil;
import ljt.com.ypsq.widget.SendValidateButton;

public class LoginNewActivity extends BaseScrollActivity implements LoginViewInterface {

    /**
     * Opens this screen with the given number under the "phone" key, which initParms reads back;
     * passing null ends up as an empty phone field.
     */
    public static void lunchLoginNewActivity(Activity activity,String mobile) {
        Bundle bundle = new Bundle();
        bundle.putString("phone",mobile);
        ActivityTools.goNextActivity(activity, LoginNewActivity.class, bundle);
    }
    @Override
    protected int bindLayout() {
        return R.layout.activity_login_new;
    }

    @Override
    protected int bindBottomLayout() {
        return 0;
    }

    @ViewInject(R.id.bt_get_code)
    private  SendValidateButton bt_get_code;
    @ViewInject(R.id.tv_registlogin)
    private  TextView tvRegist;
    @ViewInject(R.id.bt_login)
    private  Button bt_login;
    @ViewInject(R.id.webView)
    private  WebView webView;
    @ViewInject(R.id.et_image_code)
    private  EditText etImgCode;
    @ViewInject(R.id.et_phone)
    private  EditText etPhone;
    @ViewInject(R.id.et_phone_code)
    private  EditText etPhoneCode;
    @ViewInject(R.id.tv_image_change)
    private  TextView tvImageChange;
    private LoginPresenter presenter;
    /**
     * Built once per instance from APIUrl.getHostUrl(). Both the first load and the "change image"
     * tap load this same URL, so reloading it is the only way a new captcha is fetched.
     */
    private String captchaUrl = APIUrl.getHostUrl() + "captcha.html";
    private String mobile;

    @Override
    protected void initView(Bundle savedInstanceState) {
        AndroidBug5497Workaround.assistActivity(this);
        presenter = new LoginPresenter(this);
        setToolbarTitle("登录",R.color.colorff6132);
        // Keeps the captcha page inside this WebView. Load errors are ignored, SSL errors cancel
        // the load, and returning false from shouldOverrideUrlLoading lets every link load here
        // instead of in another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling means a page with a certificate error is not shown, so the captcha
                // area stays blank until the user reloads it.
                handler.cancel();
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= 21) {
            // Refuses resources loaded over an insecure scheme from a secure page. The version
            // check is needed because setMixedContentMode only exists from API 21.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setBuiltInZoomControls(false);
        // 加载图形验证码页面
        webView.loadUrl(captchaUrl);

        CommonUtils.setTextViewLine(tvRegist);
    }

    @Override
    public void initParms(Bundle parms) {
        try {
            // getString returns null when the key is absent, which the next check turns into an
            // empty string. The catch covers a null bundle, which leaves mobile unset.
            mobile = parms.getString("phone");
            if (mobile == null) {
                mobile = "";
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        tvRegist.setOnClickListener(this);
        bt_get_code.setOnClickListener(this);
        bt_login.setOnClickListener(this);
        tvImageChange.setOnClickListener(this);
        // Prefills the number passed to lunchLoginNewActivity, or an empty string when none was
        // given.
        etPhone.setText(mobile);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_registlogin :
                RegistActivity.lunchRegistActivity(this);
                break;
            case R.id.bt_get_code :
                // The countdown on bt_get_code is not started here. It starts only when the
                // presenter reports success through getPhoneCodeSuccessful.
                presenter.getLoginPhoneCode();
                break;
            case R.id.bt_login:
                presenter.loginByValidate();
                break;
            case R.id.tv_image_change:
                // Reloads the captcha page so a new image is shown. Any text already typed in
                // etImgCode is left as it is.
                webView.loadUrl(captchaUrl);
                break;
            default:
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
    public void onFail(int requestCode, String errCode, String errMessage) {

    }

    @Override
    public String getPhone() {
        // Returns the field text exactly as typed; it is not trimmed or checked here.
        return etPhone.getText().toString();
    }

    @Override
    public String getValidate() {
        return etPhoneCode.getText().toString();
    }

    @Override
    public String getImageCode() {
        return etImgCode.getText().toString();
    }

    @Override
    public void loginSuccessful(final UserBean bean) {
        // The session lives in static fields of MyApplication that other screens read. For
        // example, MyCardListActivity and the order and task lists send MyApplication.userId as a
        // request parameter.
        MyApplication.user = bean;
        MyApplication.userId = MyApplication.user.getId();
        MyApplication.telephone = MyApplication.user.getMobile();
        MyApplication.token = MyApplication.user.getLogintoken();
        // Saved at once, whatever the storage-permission outcome; allowPermission saves the same
        // bean again if storage is granted.
        FXWDataUtils.saveUserMessage(bean);
        // The code after this call does not wait for the listener. It opens the main screen and
        // finishes right away.
        MyPermissionUtil.requestSTORAGE(new MyPermissionUtil.IPermissionListener() {
            @Override
            public void toSetPermission() {

            }

            @Override
            public void allowPermission() {
                FXWDataUtils.saveUserMessage(bean);
            }

            @Override
            public void noAllowPermission() {
                // On denial the same four statics are assigned again from the same bean, so the
                // in-memory session holds whichever way the permission goes.
                MyApplication.user = bean;
                MyApplication.userId = MyApplication.user.getId();
                MyApplication.telephone = MyApplication.user.getMobile();
                MyApplication.token = MyApplication.user.getLogintoken();
            }
        });
        ActivityTools.goNextActivity(this, aMainActivity.class);
        // Finishing removes the login screen, so Back from the main screen does not return here.
        finish();
    }


    @Override
    public void getPhoneCodeSuccessful() {
        // Starts the resend countdown only after the presenter confirms the SMS code request.
        bt_get_code.startTickWork();
    }

    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to MyApplication.backToExit; every other key returns true without calling super, so
        // this activity consumes it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MyApplication.backToExit(this);
            return false;
        }
        return true;
    }

}
