/*
 * Robolectric tests for SMS-code login and for the redirect that follows a login the backend no
 * longer accepts. The login test reads the code the fake backend sent. It shows that an empty
 * code, a wrong code and a right code for another phone all fail, and that only the exact pair
 * logs in and saves the user. The redirect test plants a replaced token, opens a screen that makes
 * a request, and expects the user to be cleared and the login screen opened. Each test starts with
 * no token or phone in `MyApplication`.
 */
package ljt.com.ypsq.ui.act.ypsq;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.TestBackend;
import ljt.com.ypsq.ui.act.aMainActivity;
import ljt.com.ypsq.utils.MySPUtils;
import ljt.com.ypsq.widget.SendValidateButton;

import static ljt.com.ypsq.TestBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3: log in with the phone and the SMS code the backend sent; the login-expired redirect. */
@RunWith(RobolectricTestRunner.class)
public class MeLoginJobsTest {

    @Before
    public void setUp() {
        TestBackend.get();
        // Clears the in-memory user, so each test starts logged out whatever ran before.
        MyApplication.token = null;
        MyApplication.telephone = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    private static void tapShows(View view, String text) throws Exception {
        // Counts toasts before the tap, so a toast whose text matches the previous one is still
        // seen as new.
        int shown = ShadowToast.shownToastCount();
        tap(view);
        TestBackend.idleUntil(() -> ShadowToast.shownToastCount() > shown);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCodeSentToThePhoneLogsInAndAWrongOrEmptyCodeShowsTheMessage() throws Exception {
        String phone = "13700137000";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText mobile = login.findViewById(R.id.et_mobile_register_login), code = login.findViewById(R.id.et_pw_register_login);
        SendValidateButton getCode = login.findViewById(R.id.btn_getcode_register);
        View submit = login.findViewById(R.id.bt_send_login);

        mobile.setText(phone);
        // Submitting with no code shows the code error and leaves the user logged out.
        tapShows(submit, "验证码错误");
        assertNull(MyApplication.token);

        tap(getCode);
        // The send button disables itself once the request succeeds, which marks that the backend
        // has a code for this phone.
        TestBackend.idleUntil(() -> !getCode.isEnabled());
        String sent = TestBackend.get().smsCode(phone);
        // Chooses a wrong code that surely differs from the sent one: 1111 when 0000 was sent,
        // else 0000.
        code.setText(sent.equals("0000") ? "1111" : "0000");
        tapShows(submit, "验证码错误");

        code.setText(sent);
        // The correct code paired with a different phone must still fail.
        mobile.setText("13700137001");
        tapShows(submit, "验证码错误");
        assertNull("a code logs in only the phone it was sent to", MyApplication.token);

        mobile.setText(phone);
        tap(submit);
        // Success stores the token, opens the main screen, records the phone and sets shop id 1.
        TestBackend.idleUntil(() -> MyApplication.token != null);
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(aMainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(phone, MyApplication.telephone);
        assertEquals("1", MyApplication.bisId);
        // Clearing the token and reloading from preferences shows that the phone and a nonempty
        // token were saved.
        MyApplication.token = null;
        MySPUtils.getUserMessage();
        assertEquals("the login is saved", phone, MyApplication.telephone);
        assertTrue(MyApplication.token.length() > 0);
    }

    @Test
    public void aReplySayingTheLoginIsGoneClearsTheUserAndOpensLogin() throws Exception {
        TestBackend.login("13800138000");
        // Saves the first login, then logs in again and puts the first token back, so a request
        // goes out with a replaced token.
        MySPUtils.saveToken(MyApplication.token);
        MySPUtils.savePhoneNum(MyApplication.telephone);
        String stale = MyApplication.token;
        TestBackend.login("13800138000");
        MyApplication.token = stale;
        MeAddressListActivity list = Robolectric.buildActivity(MeAddressListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MeAddressListActivity.class).putExtra("isForResult", false)).setup().get();
        // The rejected reply clears the token and phone in memory.
        TestBackend.idleUntil(() -> MyApplication.token == null);
        assertNull(MyApplication.telephone);
        MySPUtils.getUserMessage();
        // The saved token then reads back as an empty string, so the preferences were cleared too.
        assertEquals("the saved user is cleared", "", MyApplication.token);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The redirect to login happens without any toast.
        assertFalse(ShadowToast.shownToastCount() > 0);
    }
}
