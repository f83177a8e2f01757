/*
 * Robolectric tests of the member screens, run against the test backend: the task and box tabs,
 * real-name submission, the invite code with its poster and share, and the friends list with its
 * filters. Most tests register a new member with Fxw.newMember, which also makes that member the
 * session, so the screens start from a known state. Tests then compare the screens with what the
 * backend returns. Screens load asynchronously, so the tests advance the main looper and poll
 * adapter counts or toasts before asserting.
 */
package ljt.com.ypsq.ui.act.fxw;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;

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

import static ljt.com.ypsq.ui.act.fxw.Fxw.backend;
import static ljt.com.ypsq.ui.act.fxw.Fxw.nextScreen;
import static ljt.com.ypsq.TestBackend.tap;
import static ljt.com.ypsq.ui.act.fxw.Fxw.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J40 (my tasks and boxes), J41 (real name), J42 (invite friends), J43 (friends list). */
@RunWith(RobolectricTestRunner.class)
public class FxwMemberJobsTest {

    @Before
    public void setUp() {
        TestBackend.get();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static int count(RecyclerView list) {
        // -1 stands for no adapter yet, so a wait for a count never mistakes a screen that has not
        // loaded for an empty list.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static boolean realNamed() throws Exception {
        // The raw reply is searched for the authentication flag set to "1", without being parsed.
        return backend("verification", "{\"memberid\":" + MyApplication.userId + "}").contains("\"isauthentication\":\"1\"");
    }

    @Test
    public void myTasksAndBoxesFlipBetweenTheTabs() throws Exception {
        MyApplication.userId = 1001;
        // Buying task 1 first means the task list is expected to hold exactly one card.
        backend("buytask", "{\"memberid\":1001,\"taskid\":1}");
        MyTaskListActivity screen = Robolectric.buildActivity(MyTaskListActivity.class).setup().get();
        RecyclerView tasks = screen.findViewById(R.id.rv_card_list), boxes = screen.findViewById(R.id.rv_card_list_2);
        // The clock is advanced one second before polling so that the screen's delayed loads
        // start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestBackend.idleUntil(() -> count(tasks) == 1 && count(boxes) > 0);
        // The boxes list starts hidden while the tasks tab is shown.
        assertEquals(View.GONE, boxes.getVisibility());

        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        // The clock is advanced 600 ms after each tab switch, giving the switch time to change
        // visibility.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.VISIBLE, boxes.getVisibility());
        assertEquals(View.GONE, tasks.getVisibility());
        assertEquals("青铜任务", text(boxes.getChildAt(0).findViewById(R.id.box_name_tv)));
        assertEquals("0/30", text(boxes.getChildAt(0).findViewById(R.id.time_tv)));
        tabs.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.VISIBLE, tasks.getVisibility());

        // Each step indicator is selected when that step is done; member 1001 has a real name but
        // only one of the three friends needed.
        assertTrue("real name done", tasks.getChildAt(0).findViewById(R.id.has_wc).isSelected());
        assertFalse("one friend of three", tasks.getChildAt(0).findViewById(R.id.has_wc1).isSelected());
        // Tapping an unfinished step stores the task id as a string and closes the screen.
        tap(tasks.getChildAt(0).findViewById(R.id.has_wc1));
        assertEquals("1", MyApplication.taskId);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void realNameIsSentAndStoredByTheBackend() throws Exception {
        // A fresh member has no real name yet, so realNamed reflects only this submission.
        Fxw.newMember("");
        PersionalMessageActivity screen = Robolectric.buildActivity(PersionalMessageActivity.class).setup().get();
        type(screen.findViewById(R.id.etName), "李四");
        type(screen.findViewById(R.id.et_id_card), "11010519900307123X");
        tap(screen.findViewById(R.id.bt_commit));
        // The screen finishes only after the backend accepts the data.
        TestBackend.idleUntil(screen::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertTrue(realNamed());
    }

    @Test
    public void realNameNeedsTheNameThenTheIdAndTheBackendChecksTheId() throws Exception {
        Fxw.newMember("");
        PersionalMessageActivity screen = Robolectric.buildActivity(PersionalMessageActivity.class).setup().get();
        // The checks run name first: with only the id filled, the name toast still shows.
        tap(screen.findViewById(R.id.bt_commit));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(screen.findViewById(R.id.et_id_card), "11010519900307123X");
        tap(screen.findViewById(R.id.bt_commit));
        assertEquals("the name comes first", "请输入姓名", ShadowToast.getTextOfLatestToast());
        type(screen.findViewById(R.id.etName), "李四");
        type(screen.findViewById(R.id.et_id_card), "");
        tap(screen.findViewById(R.id.bt_commit));
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        // A ten-digit id passes the local non-empty check, but the backend rejects it, so the
        // screen stays open and the flag unset.
        type(screen.findViewById(R.id.et_id_card), "1101051990");
        tap(screen.findViewById(R.id.bt_commit));
        TestBackend.idleUntil(() -> "请填写正确的姓名和身份证号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertFalse(realNamed());
    }

    @Test
    public void inviteCodeIsShownCopiedAndSharedAsAnImage() throws Exception {
        Fxw.newMember("");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FindFriendActivity.lunchFindFriendActivity(from);
        FindFriendActivity screen = Robolectric.buildActivity(FindFriendActivity.class, nextScreen(from)).setup().get();
        // The invite code expected on screen is "YP" followed by the member id.
        String code = "YP" + MyApplication.userId;
        TestBackend.idleUntil(() -> code.equals(text(screen.findViewById(R.id.tv_code))));

        tap(screen.findViewById(R.id.tv_copy));
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        tap(screen.findViewById(R.id.tv_role));
        boolean rules = false;
        // The rules dialog is found by scanning the fragments for a DialogFragment whose dialog
        // holds the close button.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            rules |= f instanceof DialogFragment && ((DialogFragment) f).getDialog().findViewById(R.id.iv_role_close) != null;
        }
        assertTrue("the rules dialog shows", rules);

        tap(screen.findViewById(R.id.tv_find));
        // The poster screen is built with visible() so that its views are attached to a window
        // before the share tap.
        FindFriendTwoActivity poster = Robolectric.buildActivity(FindFriendTwoActivity.class, nextScreen(screen)).setup().visible().get();
        assertEquals("(邀请码：" + code + ")", text(poster.findViewById(R.id.tv_to_find)));
        assertEquals("会员：" + MyApplication.userId, text(poster.findViewById(R.id.tv_vip_id)));
        // Pending main-thread work is run before the share tap.
        shadowOf(Looper.getMainLooper()).idle();
        tap(poster.findViewById(R.id.ll_click));
        Intent chooser = shadowOf(poster).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, which must carry an image
        // stream.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void friendsAreListedAllVerifiedAndUnverified() throws Exception {
        String me = Fxw.newMember("");
        int myId = MyApplication.userId;
        // The member's own invitation code is fetched so that the next two members register as its
        // friends.
        String code = JsonParser.parseString(backend("froginvitation", "{\"mobile\":\"" + me + "\"}")).getAsJsonObject()
                .getAsJsonObject("data").get("invitation_code").getAsString();
        String verified = Fxw.newMember(code);
        // Only the first friend is real-named, through the backend, which gives one friend in each
        // filter.
        backend("frogauthentication", "{\"name\":\"王五\",\"idcard\":\"110105199003071234\",\"mobile\":\"" + verified + "\"}");
        String unverified = Fxw.newMember(code);
        // newMember left the last friend as the session, so the inviter is restored before the
        // list opens.
        MyApplication.userId = myId;
        MyApplication.telephone = me;

        FriendListActivity screen = Robolectric.buildActivity(FriendListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Both invited friends are expected in the unfiltered list.
        TestBackend.idleUntil(() -> count(list) == 2);
        assertEquals("2", text(screen.findViewById(R.id.view1).findViewById(R.id.tv_right)));
        tap(screen.findViewById(R.id.tv_shiming));
        // The verified filter leaves one row; the filter applies at once, so no wait is needed.
        assertEquals(1, count(list));
        shadowOf(Looper.getMainLooper()).idle();
        // substring(7) keeps the phone after its first seven characters, so 15601562234 is
        // expected as the user name ending in 2234.
        assertEquals("用户" + verified.substring(7), text(list.getChildAt(0).findViewById(R.id.name_tv)));
        assertEquals("已实名", text(list.getChildAt(0).findViewById(R.id.issmrz)));
        tap(screen.findViewById(R.id.tv_no_shiming));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("用户" + unverified.substring(7), text(list.getChildAt(0).findViewById(R.id.name_tv)));
        assertTrue(screen.findViewById(R.id.tv_no_shiming).isSelected());
        tap(screen.findViewById(R.id.tv_all_person));
        assertEquals(2, count(list));

        // The find button leads to the invite screen.
        tap(screen.findViewById(R.id.tv_find));
        assertEquals(FindFriendActivity.class.getName(), nextScreen(screen).getComponent().getClassName());
    }
}
