/*
 * Robolectric tests that drive the me tab of the main activity against TestBackend, starting each
 * test from a logged-in session. meTab builds the main activity, switches to the tab and waits for
 * the balance field to fill. The tests then tap header rows, and tap menu items by their adapter
 * position. A dialog's result is read from the last DialogFragment that has a dialog. A page
 * launch is read from the activity shadow's queue of started intents, which the tests clear first
 * so that an earlier launch is not taken for the one under test.
 */
package ljt.com.ypsq.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.TestBackend;
import ljt.com.ypsq.ui.act.aMainActivity;
import ljt.com.ypsq.ui.act.ypsq.MeAddressListActivity;
import ljt.com.ypsq.ui.act.ypsq.MeMyCouponActivity;
import ljt.com.ypsq.ui.act.ypsq.MeOrderListActivity;
import ljt.com.ypsq.ui.act.ypsq.MeSetActivity;
import ljt.com.ypsq.ui.act.ypsq.StaticPageActivity;

import static ljt.com.ypsq.TestBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J24 (the me tab) and J29 (the customer-service and official-account pages). */
@RunWith(RobolectricTestRunner.class)
public class MeTabJobsTest {

    /**
     * Every test logs in with the same number, because the profile and balance the tab shows
     * belong to that session.
     */
    @Before
    public void setUp() throws Exception {
        TestBackend.get();
        TestBackend.login("13800138000");
    }

    private static aMainActivity meTab() throws Exception {
        aMainActivity main = Robolectric.buildActivity(aMainActivity.class).setup().get();
        tap(main.findViewById(R.id.ll_me));
        TextView money = main.findViewById(R.id.tv_vip_money);
        // The tab's data arrives asynchronously. Waiting for the balance to read 120 means the
        // assertions run after it has loaded, and the points dialog later shows the same 120.
        TestBackend.idleUntil(() -> "120".equals(money.getText().toString()));
        return main;
    }

    /**
     * A dialog found later in the fragment list replaces an earlier one, so the last one with a
     * live dialog is read. Returns null if no fragment has a dialog.
     */
    private static String dialogText(aMainActivity main) {
        String text = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null)
                text = ((TextView) ((DialogFragment) f).getDialog().findViewById(R.id.common_dialog_content)).getText().toString();
        return text;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so a position
     * off screen makes this throw a NullPointerException.
     */
    private static void tapItem(aMainActivity main, int recycler, int position) throws Exception {
        RecyclerView rv = main.findViewById(recycler);
        tap(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Skips intents that name no component and returns the class of the first one that does, or
     * null once the queue is empty. Every intent it inspects is consumed.
     */
    private static String opened(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        while (next != null && next.getComponent() == null) next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void theTabShowsTheProfileAndItsMenusOpenTheirPages() throws Exception {
        aMainActivity main = meTab();
        assertEquals("小云", ((TextView) main.findViewById(R.id.tv_nick_name)).getText().toString());

        tap(main.findViewById(R.id.ll_me_one));
        assertEquals("暂无收藏", dialogText(main));
        tapItem(main, R.id.recyclerView_service, 7);
        assertEquals("我的积分为 120", dialogText(main));
        tapItem(main, R.id.recyclerView_service, 1);
        assertEquals("暂无分期记录", dialogText(main));

        // Clearing the queue makes the next started intent the one launched by this tap.
        shadowOf(main).clearNextStartedActivities();
        tapItem(main, R.id.order_rv_left, 2);
        Intent orders = shadowOf(main).getNextStartedActivity();
        assertEquals(MeOrderListActivity.class.getName(), orders.getComponent().getClassName());
        assertTrue(orders.getBooleanExtra("from", false));
        // Position 2 of the left order list is passed on unchanged as indexStart.
        assertEquals(2, orders.getIntExtra("indexStart", -1));
        tapItem(main, R.id.recyclerView_service, 3);
        assertEquals(MeAddressListActivity.class.getName(), opened(main));
        tap(main.findViewById(R.id.ll_me_two));
        assertEquals(MeMyCouponActivity.class.getName(), opened(main));
        tap(main.findViewById(R.id.iv_img_set));
        assertEquals(MeSetActivity.class.getName(), opened(main));
    }

    @Test
    public void serviceAndOfficialAccountPagesShowTheirText() throws Exception {
        aMainActivity main = meTab();
        // Each entry holds the service-list position, a fragment of the expected title, and a
        // fragment of the expected body text.
        String[][] pages = {{"6", "我的客服", "客服电话：10000000000"}, {"5", "我的公众号", "搜索公众号: examplewx"}};
        for (String[] p : pages) {
            shadowOf(main).clearNextStartedActivities();
            tapItem(main, R.id.recyclerView_service, Integer.parseInt(p[0]));
            Intent intent = shadowOf(main).getNextStartedActivity();
            // The captured intent is replayed into a new StaticPageActivity, so the page it would
            // open can be inspected.
            StaticPageActivity page = Robolectric.buildActivity(StaticPageActivity.class, intent).setup().get();
            assertTrue(((TextView) page.findViewById(R.id.tv_content)).getText().toString().contains(p[2]));
            assertTrue(String.valueOf(((TextView) page.findViewById(R.id.tv_base_bar_title)).getText()).contains(p[1]));
        }
        // The login token is still set after both pages have been opened.
        assertFalse(MyApplication.token.isEmpty());
    }
}
