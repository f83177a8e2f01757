/*
 * Robolectric tests of fxw login and registration, run against the test backend. They fill the
 * form fields, trigger the SMS code through its button, and read the image captcha by fetching the
 * URL the WebView last loaded. Success is judged by the next started screen, the saved preferences
 * and session fields, and the backend state. Failure is judged by the latest toast. Local checks
 * show their toast right away, while backend rejections are waited for with toastAfter.
 */
package ljt.com.ypsq.ui.act.fxw;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.TestBackend;
import ljt.com.ypsq.ui.act.aMainActivity;
import ljt.com.ypsq.ui.act.ypsq.WebActivity;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static ljt.com.ypsq.ui.act.fxw.Fxw.nextScreen;
import static ljt.com.ypsq.ui.act.fxw.Fxw.sendCode;
import static ljt.com.ypsq.TestBackend.tap;
import static ljt.com.ypsq.ui.act.fxw.Fxw.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J4 (fxw login) and J5 (register). */
@RunWith(RobolectricTestRunner.class)
public class FxwLoginJobsTest {

    @Before
    public void setUp() {
        TestBackend.get();
    }

    private static LoginNewActivity loginScreen(String phone) {
        // LoginNewActivity is built from the intent its own launcher makes, so the phone extra
        // arrives the way the app passes it.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LoginNewActivity.lunchLoginNewActivity(from, phone);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(LoginNewActivity.class, intent).setup().get();
    }

    private static String get(String url) throws Exception {
        // A plain GET that returns the body as text; it throws if the URL cannot be fetched.
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
    }

    /** What the captcha page in the WebView shows. */
    private static String captcha(LoginNewActivity login) throws Exception {
        // The captcha is read from the page behind the last URL the WebView loaded, fetched
        // directly.
        String url = shadowOf((WebView) login.findViewById(R.id.webView)).getLastLoadedUrl();
        String page = get(url);
        // The captcha is the first run of digits closing a b element; if none is found, the page
        // itself becomes the failure message.
        Matcher m = Pattern.compile(">(\\d+)</b>").matcher(page);
        assertTrue(page, m.find());
        return m.group(1);
    }

    private static String toastAfter(android.view.View button) throws Exception {
        // The old toast is cleared first so that a stale toast cannot satisfy the wait.
        ShadowToast.reset();
        tap(button);
        TestBackend.idleUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void loginWithSmsAndImageCodeSavesTheMember() throws Exception {
        // userId is set to -1 before login so that the later assertion proves login set it.
        MyApplication.userId = -1;
        LoginNewActivity login = loginScreen("13900139000");
        assertEquals("13900139000", ((TextView) login.findViewById(R.id.et_phone)).getText().toString());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ((WebView) login.findViewById(R.id.webView)).getSettings().getMixedContentMode());
        sendCode(login.findViewById(R.id.bt_get_code));
        type(login.findViewById(R.id.et_phone_code), TestBackend.get().smsCode("13900139000"));
        type(login.findViewById(R.id.et_image_code), captcha(login));
        tap(login.findViewById(R.id.bt_login));
        // The login screen finishes only after a successful backend login.
        TestBackend.idleUntil(login::isFinishing);

        assertEquals(aMainActivity.class.getName(), nextScreen(login).getComponent().getClassName());
        SharedPreferences saved = RuntimeEnvironment.getApplication().getSharedPreferences("fxwuser", 0);
        // The backend is expected to assign id 1002 to this phone's member, and login stores it in
        // the fxwuser preferences.
        assertEquals(1002, saved.getInt("id", -1));
        assertEquals("13900139000", saved.getString("phone", null));
        assertEquals(1002, MyApplication.userId);
        assertEquals(saved.getString("loginToken", null), MyApplication.token);
        // The shop cart endpoint is called with the fxw token to show that the same token also
        // works for the shop session.
        String cart = TestBackend.post("/app/public/index.php//index/shoppingCart/getShoppingCartInfo", "{\"telephone\":\""
                + MyApplication.telephone + "\",\"token\":\"" + MyApplication.token + "\"}");
        assertTrue("the fxw token opens the shop session: " + cart, cart.contains("\"statuscode\":\"1\""));
    }

    @Test
    public void loginChecksPhoneSmsAndImageCodeInOrderThenTheBackendChecksThem() throws Exception {
        // A ten-digit phone fails the local format check.
        LoginNewActivity login = loginScreen("1380013800");
        tap(login.findViewById(R.id.bt_get_code));
        assertEquals("请正确输入账号或验证码", ShadowToast.getTextOfLatestToast());
        // No code is issued for the invalid phone, so the button did not reach the backend.
        assertNull(TestBackend.get().smsCode("1380013800"));
        tap(login.findViewById(R.id.bt_login));
        assertEquals("请正确输入账号", ShadowToast.getTextOfLatestToast());
        type(login.findViewById(R.id.et_phone), "12800138000");
        tap(login.findViewById(R.id.bt_login));
        // A number with a prefix no carrier uses is rejected like the short one.
        assertEquals("a number outside the carriers' prefixes", "请正确输入账号", ShadowToast.getTextOfLatestToast());
        type(login.findViewById(R.id.et_phone), "13800138000");
        tap(login.findViewById(R.id.bt_login));
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        // The SMS code field is checked before the image code field; any non-empty code passes the
        // local check.
        type(login.findViewById(R.id.et_phone_code), "0000");
        tap(login.findViewById(R.id.bt_login));
        assertEquals("请输入图形验证码", ShadowToast.getTextOfLatestToast());

        // A real code is requested so that only the image code can be wrong when the backend
        // checks.
        sendCode(login.findViewById(R.id.bt_get_code));
        type(login.findViewById(R.id.et_phone_code), TestBackend.get().smsCode("13800138000"));
        String shown = captcha(login);
        // Appending a digit makes the captcha wrong while every field is still filled.
        type(login.findViewById(R.id.et_image_code), shown + "9");
        assertEquals("图形验证码错误", toastAfter(login.findViewById(R.id.bt_login)));
        ((WebView) login.findViewById(R.id.webView)).loadUrl("about:blank");
        tap(login.findViewById(R.id.tv_image_change));
        captcha(login);
        // The old code must be rejected after the change, which shows that the new image issued a
        // new code.
        type(login.findViewById(R.id.et_image_code), shown);
        assertEquals("the changed image has a new code", "图形验证码错误", toastAfter(login.findViewById(R.id.bt_login)));
        assertTrue(!login.isFinishing());
    }

    @Test
    public void registeringWithAnInvitationCodeOpensLoginWithThePhone() throws Exception {
        // A random suffix keeps the phone unregistered across runs.
        String phone = "1570157" + (1000 + (int) (System.nanoTime() % 9000));
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        type(regist.findViewById(R.id.et_phone), phone);
        sendCode(regist.findViewById(R.id.bt_send_code));
        type(regist.findViewById(R.id.et_phone_code), TestBackend.get().smsCode(phone));
        // The invitation code of an existing member, whose friends list is checked at the end of
        // the test.
        type(regist.findViewById(R.id.et_friend_code), "YP1007");
        tap(regist.findViewById(R.id.bt_regist));
        // Registration finishes the screen only after the backend accepts it.
        TestBackend.idleUntil(regist::isFinishing);

        // nextScreen skips permission requests and returns the login intent that carries the
        // phone.
        Intent next = nextScreen(regist);
        assertEquals(LoginNewActivity.class.getName(), next.getComponent().getClassName());
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class, next).setup().get();
        assertEquals(phone, ((TextView) login.findViewById(R.id.et_phone)).getText().toString());
        assertTrue("the inviter's friends list has the new member",
                Fxw.backend("frogfriend", "{\"mobile\":\"13700137000\"}").contains(phone));
    }

    @Test
    public void registerChecksThePhoneAndTheBackendTheCodeTheInvitationAndDuplicates() throws Exception {
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        // An invalid phone is rejected locally by both buttons with the same toast.
        type(regist.findViewById(R.id.et_phone), "2380013800");
        tap(regist.findViewById(R.id.bt_send_code));
        assertEquals("请正确输入账号或密码", ShadowToast.getTextOfLatestToast());
        tap(regist.findViewById(R.id.bt_regist));
        assertEquals("请正确输入账号或密码", ShadowToast.getTextOfLatestToast());

        String phone = "1580158" + (1000 + (int) (System.nanoTime() % 9000));
        type(regist.findViewById(R.id.et_phone), phone);
        // No code has been sent for this phone yet, so the backend rejects any code.
        assertEquals("验证码错误", toastAfter(regist.findViewById(R.id.bt_regist)));
        sendCode(regist.findViewById(R.id.bt_send_code));
        type(regist.findViewById(R.id.et_phone_code), TestBackend.get().smsCode(phone));
        // The code is correct now, so the unknown invitation code is the only error left.
        type(regist.findViewById(R.id.et_friend_code), "NOPE");
        assertEquals("邀请码不存在", toastAfter(regist.findViewById(R.id.bt_regist)));
        type(regist.findViewById(R.id.et_phone), "13900139000");
        // The code for the already registered phone is requested straight from the backend, so the
        // duplicate check is what fails.
        Fxw.backend("frogsendMessage", "{\"mobile\":\"13900139000\"}");
        type(regist.findViewById(R.id.et_phone_code), TestBackend.get().smsCode("13900139000"));
        assertEquals("该手机号已注册", toastAfter(regist.findViewById(R.id.bt_regist)));
        assertTrue(!regist.isFinishing());

        // Each agreement link opens WebActivity with a title and URL extra taken from
        // MyApplication.
        tap(regist.findViewById(R.id.tv_zhuce_xieyi));
        Intent page = nextScreen(regist);
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("注册协议", page.getStringExtra("title"));
        assertEquals(MyApplication.registAgreementUrl, page.getStringExtra("url"));
        // The agreement URL is fetched to show that it serves a page with the agreement title.
        assertTrue(get(page.getStringExtra("url")).contains("注册协议"));
        tap(regist.findViewById(R.id.tv_yonghu_xieyi));
        assertEquals(MyApplication.userAgreementUrl, nextScreen(regist).getStringExtra("url"));
    }
}
