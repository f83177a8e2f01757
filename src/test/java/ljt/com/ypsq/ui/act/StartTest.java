/*
 * Covers the launch screen and the main screen with the shared backend running. The first two
 * tests launch LunchActivity twice: once to agree to the terms, once to check whether that
 * agreement was remembered. Whether it is saved depends on storage being granted or refused. The
 * third test builds the main screen directly and checks the login gate on tabs, the scanner's
 * result toast, and Back handling.
 */
package ljt.com.ypsq.ui.act;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
import ljt.com.ypsq.ui.act.ypsq.LoginActivity;
import ljt.com.ypsq.ui.act.ypsq.LunchActivity;
import ljt.com.ypsq.utils.MySPUtils;
import ljt.zyzy.com.zxinglibrary.android.CaptureActivity;

import static ljt.com.ypsq.TestBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1 (start and the terms) and J2 (the main screen's tabs and scanner). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        // Starting the backend before any activity sets the base-URL property the app reads.
        TestBackend.get();
    }

    /**
     * Returns the first DialogFragment of the launch screen, or null when none was added; on this
     * screen that is the terms dialog.
     */
    private static DialogFragment termsDialog(LunchActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    private static void grantStorage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void agreeingToTheTermsOpensTheMainScreenAndIsRememberedOnlyWithStorage() {
        grantStorage();
        LunchActivity lunch = Robolectric.buildActivity(LunchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = termsDialog(lunch);
        assertNotNull("the terms dialog shows on the first start", dialog);
        dialog.getDialog().findViewById(R.id.tv_dialog_agree).performClick();
        // The main screen starts after a delay; 2100 ms of scheduler time is enough for it to
        // fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent next = shadowOf(lunch).getNextStartedActivity();
        assertEquals(aMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(lunch.isFinishing());
        assertTrue(MySPUtils.getIsLunched());

        LunchActivity second = Robolectric.buildActivity(LunchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("an earlier agreement skips the dialog", termsDialog(second));
        // Even without the dialog, the second launch still waits for the same delay before
        // starting the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(aMainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    /** The host answers the storage request with a refusal. */
    private static void refuseStorage(LunchActivity activity) {
        // The idle lets the launch screen add its permission-request fragment, which is then found
        // by its "PermissionUtils" tag.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Fragment request = activity.getFragmentManager().findFragmentByTag("PermissionUtils");
        // Request code 1 with both results -1, which is PackageManager.PERMISSION_DENIED, imitates
        // the user refusing both storage permissions.
        request.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1, -1});
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutStorageTheAgreementIsNotSavedAndNotAgreeingExits() {
        LunchActivity lunch = Robolectric.buildActivity(LunchActivity.class).setup().get();
        refuseStorage(lunch);
        DialogFragment dialog = termsDialog(lunch);
        assertNotNull(dialog);
        dialog.getDialog().findViewById(R.id.tv_dialog_agree).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(aMainActivity.class.getName(), shadowOf(lunch).getNextStartedActivity().getComponent().getClassName());
        assertFalse(MySPUtils.getIsLunched());

        LunchActivity again = Robolectric.buildActivity(LunchActivity.class).setup().get();
        refuseStorage(again);
        DialogFragment terms = termsDialog(again);
        assertNotNull("the dialog returns on every start", terms);
        terms.getDialog().findViewById(R.id.tv_dialog_not_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.isFinishing());
    }


    @Test
    public void tabsAskForLoginWithoutATokenAndTheScannerResultIsShown() throws Exception {
        // A null token stands for a logged-out user; the cart tab must then open LoginActivity
        // instead of switching.
        MyApplication.token = null;
        aMainActivity main = Robolectric.buildActivity(aMainActivity.class).setup().get();
        final RecyclerView likes = main.findViewById(R.id.recycler_goods);
        final RecyclerView tui = main.findViewById(R.id.recycler_tui_Goods);
        // Both product lists must hold rows before tapping, so late replies cannot change the
        // screen during the checks below.
        TestBackend.idleUntil(() -> likes.getAdapter() != null && likes.getAdapter().getItemCount() > 0
                && tui.getAdapter() != null && tui.getAdapter().getItemCount() > 0);

        tap(main.findViewById(R.id.ll_goods_car));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue("the home tab stays", main.findViewById(R.id.tv_home).isSelected());

        // Any non-null token passes the gate; its value is not checked here.
        MyApplication.token = "t";
        tap(main.findViewById(R.id.ll_lib));
        assertTrue(main.findViewById(R.id.tv_lib).isSelected());
        assertFalse(main.findViewById(R.id.tv_home).isSelected());

        tap(main.findViewById(R.id.ll_center));
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner's answer arrives in the "codedContent" extra and is shown in a toast after
        // the "扫描结果为：" prefix.
        shadowOf(main).receiveResult(scan, android.app.Activity.RESULT_OK, new Intent().putExtra("codedContent", "ypsq://shop/1"));
        assertEquals("扫描结果为：ypsq://shop/1", ShadowToast.getTextOfLatestToast());

        assertFalse("volume keys are left to the system", main.onKeyDown(android.view.KeyEvent.KEYCODE_VOLUME_UP,
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_VOLUME_UP)));
        android.view.KeyEvent back = new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK);
        // Back is handled as a double press: the first only warns, and a second one within 2 s
        // finishes the activity.
        main.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, back);
        assertFalse("the first Back only warns", main.isFinishing());
        main.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, back);
        assertTrue("a second Back within 2 s exits", main.isFinishing());
    }
}
