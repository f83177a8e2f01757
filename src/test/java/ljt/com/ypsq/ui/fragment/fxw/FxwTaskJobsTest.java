/*
 * Robolectric tests for the task center fragment. host attaches it to a bare FragmentActivity,
 * advances the main looper, and waits until the task list has an adapter. One test has a member
 * confirm the real-name prompt shown on load, sign in once and claim a task, checking the tadpole
 * balance and the claim counter. Another uses a new member to check that a second sign-in sends
 * nothing and that the backend refuses a repeat itself. It also checks that a claimed-out task
 * opens no dialog and that a claim fails without enough tadpoles. The last shows the fragment's
 * task button selecting the home tab of a main activity built separately.
 */
package ljt.com.ypsq.ui.fragment.fxw;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.TestBackend;
import ljt.com.ypsq.ui.act.fxw.Fxw;
import ljt.com.ypsq.ui.act.fxw.PersionalMessageActivity;

import static ljt.com.ypsq.TestBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J39: the task center, hosted by its caller. */
@RunWith(RobolectricTestRunner.class)
public class FxwTaskJobsTest {

    @Before
    public void setUp() {
        TestBackend.get();
    }

    private static TaskCenterFragment host(FragmentActivity activity) throws Exception {
        TaskCenterFragment page = new TaskCenterFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // One simulated second lets work posted or delayed while the fragment attached run before
        // the tests read the page.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The task list gets its adapter once its data has arrived, and that is taken as the page
        // being ready.
        TestBackend.idleUntil(() -> ((RecyclerView) page.getView().findViewById(R.id.zs_rv)).getAdapter() != null);
        return page;
    }

    /** The dialog shown last. */
    private static DialogFragment dialog(FragmentActivity activity) {
        // Dialogs that exist but are no longer showing are skipped, so a dismissed dialog is never
        // returned.
        DialogFragment last = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                last = (DialogFragment) f;
            }
        }
        return last;
    }

    private static String text(TaskCenterFragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void signInOnceClaimATaskAndAskForTheRealName() throws Exception {
        MyApplication.userId = 1007;
        MyApplication.telephone = "13700137000";
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TaskCenterFragment page = host(activity);
        // Balance before any action; later checks are relative to it.
        int tadpoles = Integer.parseInt(text(page, R.id.tv_WBNum));
        assertEquals("签到", text(page, R.id.bt_sign));

        // The real-name prompt is already showing once the page has loaded.
        DialogFragment realName = dialog(activity);
        assertEquals("请实名认证，开启您得新手任务。", ((TextView) realName.getDialog().findViewById(R.id.common_dialog_content)).getText().toString());
        tap(realName.getDialog().findViewById(R.id.btn_yes));
        assertEquals(PersionalMessageActivity.class.getName(), Fxw.nextScreen(activity).getComponent().getClassName());

        // Sign-in relabels the button and adds one tadpole to the balance.
        tap(page.getView().findViewById(R.id.bt_sign));
        TestBackend.idleUntil(() -> "已签到".equals(text(page, R.id.bt_sign)));
        assertEquals("签到成功，获得1个蝌蚪", ShadowToast.getTextOfLatestToast());
        assertEquals("" + (tadpoles + 1), text(page, R.id.tv_WBNum));

        RecyclerView tasks = page.getView().findViewById(R.id.zs_rv);
        // The second task starts claimed out, and the first shows its count before the slash and
        // its total of 100 after it.
        assertEquals("已领完", ((TextView) tasks.getChildAt(1).findViewById(R.id.check_tv)).getText().toString());
        String bought = ((TextView) tasks.getChildAt(0).findViewById(R.id.number_tv)).getText().toString();
        tap(tasks.getChildAt(0).findViewById(R.id.check_tv));
        DialogFragment task = dialog(activity);
        assertEquals("消耗:10蝌蚪", ((TextView) task.getDialog().findViewById(R.id.tv_xp_num)).getText().toString());
        tap(task.getDialog().findViewById(R.id.game));
        // Sign-in added 1 and the claim costs 10, so the balance ends at the start value minus 9.
        TestBackend.idleUntil(() -> ("" + (tadpoles - 9)).equals(text(page, R.id.tv_WBNum)));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        RecyclerView after = page.getView().findViewById(R.id.zs_rv);
        // The count before the slash rises by one, so 3/100 would become 4/100.
        assertEquals((Integer.parseInt(bought.split("/")[0]) + 1) + "/100",
                ((TextView) after.getChildAt(0).findViewById(R.id.number_tv)).getText().toString());
    }

    @Test
    public void signedTodayOrClaimedOutAsksNothingAndTheBackendKeepsTheRules() throws Exception {
        Fxw.newMember("");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TaskCenterFragment page = host(activity);
        assertTrue(page.getView().findViewById(R.id.ll_boss_finish_message).isShown());
        // Dismissing the load-time prompt keeps dialog() from returning it in place of a dialog
        // raised later.
        dialog(activity).dismiss();
        tap(page.getView().findViewById(R.id.bt_sign));
        TestBackend.idleUntil(() -> "已签到".equals(text(page, R.id.bt_sign)));
        assertEquals("今日签到已得1蝌蚪", text(page, R.id.tv_sign_get));
        // Clearing toasts means any toast after the second tap could only come from a new request.
        ShadowToast.reset();
        tap(page.getView().findViewById(R.id.bt_sign));
        Thread.sleep(300);
        TestBackend.idleUntil(() -> true);
        assertNull("no second request", ShadowToast.getTextOfLatestToast());
        // Posting the same sign-in straight to the backend shows the once-a-day rule is kept there
        // too, not only by the button.
        String again = "{\"checkinid\":\"CK" + MyApplication.userId + "\",\"memberid\":" + MyApplication.userId + "}";
        assertTrue(Fxw.backend("signin", again).contains("今日已签到"));

        RecyclerView tasks = page.getView().findViewById(R.id.zs_rv);
        // The check below needs no other dialog showing, so any dialog still up is dismissed
        // first.
        dialog(activity).dismiss();
        tap(tasks.getChildAt(1).findViewById(R.id.check_tv));
        assertNull("a claimed-out task opens no dialog", dialog(activity));
        tap(tasks.getChildAt(0).findViewById(R.id.check_tv));
        // The new member's balance is below the claim cost, so confirming the claim ends in the
        // shortage toast.
        tap(dialog(activity).getDialog().findViewById(R.id.game));
        TestBackend.idleUntil(() -> "蝌蚪不足".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theTaskButtonsSendTheMainScreenHome() throws Exception {
        MyApplication.token = "t";
        MyApplication.userId = 1002;
        // The main activity is built first and moved off the home tab, so the later switch back
        // can be seen.
        ljt.com.ypsq.ui.act.aMainActivity main = Robolectric.buildActivity(ljt.com.ypsq.ui.act.aMainActivity.class).setup().get();
        tap(main.findViewById(R.id.ll_lib));
        assertFalse(main.findViewById(R.id.tv_home).isSelected());
        // The fragment sits in a different activity, yet its button changes the main activity
        // built above.
        TaskCenterFragment page = host(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        tap(page.getView().findViewById(R.id.bt_one));
        assertTrue(main.findViewById(R.id.tv_home).isSelected());
    }
}
