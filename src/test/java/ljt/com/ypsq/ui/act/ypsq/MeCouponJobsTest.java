/*
 * Robolectric tests for the shop coupon list and the user's own coupons, both read through their
 * RecyclerView and SmartRefreshLayout. The helpers find rows by position and find the refresh
 * layout by walking the window's view tree. They read its private load-more flag by reflection, so
 * paging can be asserted. One test claims a coupon and checks that claim state holds across two
 * screens and shows up in my coupons. Another makes sure a failed page still ends the load-more.
 * The last covers the rule toggle and pick mode's result.
 */
package ljt.com.ypsq.ui.act.ypsq;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ljt.com.ypsq.R;
import ljt.com.ypsq.TestBackend;
import ljt.com.ypsq.model.ypsq.bean.ListData;

import static ljt.com.ypsq.TestBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J38 (claim shop coupons: paging, claim state) and J28 (my coupons: rule toggle, pick mode). */
@RunWith(RobolectricTestRunner.class)
public class MeCouponJobsTest {

    @Before
    public void setUp() {
        // Resets the fake backend; each test logs in separately, or not at all.
        TestBackend.get();
    }

    /**
     * Advances the main looper 100 ms per poll so the refresh layout's timed state changes
     * complete.
     */
    private static void until(Callable<Boolean> done) throws Exception {
        TestBackend.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return done.call();
        });
    }

    private static RecyclerView rv(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    /**
     * An id of 0 returns the whole row view, for row taps.
     */
    private static View row(Activity a, int position, int id) {
        View item = rv(a).findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    private static String text(Activity a, int position, int id) {
        return ((TextView) row(a, position, id)).getText().toString();
    }

    /**
     * Returns the first SmartRefreshLayout found depth-first in the decor view, or null if there
     * is none.
     */
    private static SmartRefreshLayout refresh(Activity a) {
        ArrayList<View> all = new ArrayList<>();
        collect(a.getWindow().getDecorView(), all);
        for (View v : all) if (v instanceof SmartRefreshLayout) return (SmartRefreshLayout) v;
        return null;
    }

    /**
     * `mEnableLoadMore` has no public getter here, so reflection shows whether the list still
     * expects more pages.
     */
    private static boolean loadMoreOn(Activity a) throws Exception {
        java.lang.reflect.Field f = SmartRefreshLayout.class.getDeclaredField("mEnableLoadMore");
        f.setAccessible(true);
        return f.getBoolean(refresh(a));
    }

    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void shopCouponsArePagedAndAClaimedOneIsMarkedAndListedInMyCoupons() throws Exception {
        TestBackend.login("13600136002");
        HomeIconCouponActivity shop = Robolectric.buildActivity(HomeIconCouponActivity.class).setup().get();
        // The first page holds 2 coupons; the amount 5 is split into an integer part and a `.00`
        // part.
        until(() -> rv(shop).getAdapter().getItemCount() == 2);
        assertEquals("新人代金券", text(shop, 0, R.id.tv_coupon_type));
        assertEquals("5", text(shop, 0, R.id.tv_coupon_integer));
        assertEquals(".00", text(shop, 0, R.id.tv_coupon_decimal));
        assertEquals("使用条件:满30元", text(shop, 0, R.id.tv_item_content));
        assertTrue("more pages", loadMoreOn(shop));
        // Loading more appends the last page (2 + 1 = 3), then the layout returns to idle and
        // load-more switches off.
        refresh(shop).autoLoadMore();
        until(() -> rv(shop).getAdapter().getItemCount() == 3);
        until(() -> refresh(shop).getState() == RefreshState.None);
        assertFalse("the last page switches load-more off", loadMoreOn(shop));

        // A second screen loaded before the claim keeps showing the coupon as unclaimed.
        HomeIconCouponActivity stale = Robolectric.buildActivity(HomeIconCouponActivity.class).setup().get();
        until(() -> rv(stale).getAdapter().getItemCount() == 2);
        assertEquals("领取", text(shop, 0, R.id.bt_get_coupon));
        // A claim marks the button selected with claimed text and reloads from page 1, so the
        // count drops back to 2.
        tap(row(shop, 0, R.id.bt_get_coupon));
        until(() -> "已领取".equals(text(shop, 0, R.id.bt_get_coupon)));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals("a refresh goes back to page 1", 2, rv(shop).getAdapter().getItemCount());
        assertTrue(row(shop, 0, R.id.bt_get_coupon).isSelected());
        int toasts = ShadowToast.shownToastCount();
        // Tapping a claimed button sends nothing; `until(() -> true)` only lets pending work run
        // before the toast count is compared.
        tap(row(shop, 0, R.id.bt_get_coupon));
        until(() -> true);
        assertEquals("a claimed coupon is not claimed again", toasts, ShadowToast.shownToastCount());
        // The stale screen still sends the claim, and the backend rejects the repeat with its own
        // toast.
        tap(row(stale, 0, R.id.bt_get_coupon));
        until(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("您已领取过该优惠券", ShadowToast.getTextOfLatestToast());

        // `foResult` false opens my coupons in plain view mode.
        MeMyCouponActivity mine = Robolectric.buildActivity(MeMyCouponActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MeMyCouponActivity.class).putExtra("foResult", false)).setup().get();
        // Waits for the row to be bound as well as counted, since the name is read from its view.
        until(() -> rv(mine).getAdapter().getItemCount() == 1 && row(mine, 0, R.id.tv_coupon_name) != null);
        assertEquals("新人代金券", text(mine, 0, R.id.tv_coupon_name));
    }

    @Test
    public void aFailedPageEndsTheLoadMore() throws Exception {
        HomeIconCouponActivity shop = Robolectric.buildActivity(HomeIconCouponActivity.class).setup().get();
        until(() -> rv(shop).getAdapter().getItemCount() == 2);
        // With the backend down, the load-more request fails with the network toast, ends the
        // loading state and leaves the 2 rows.
        TestBackend.down();
        refresh(shop).autoLoadMore();
        until(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        until(() -> refresh(shop).getState() == RefreshState.None);
        assertEquals(2, rv(shop).getAdapter().getItemCount());
    }

    @Test
    public void myCouponsToggleTheirRuleAndAPickedOneGoesBackToTheOrder() throws Exception {
        TestBackend.login("13800138000");
        MeMyCouponActivity mine = Robolectric.buildActivity(MeMyCouponActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MeMyCouponActivity.class).putExtra("foResult", false)).setup().get();
        until(() -> rv(mine).getAdapter().getItemCount() == 1 && row(mine, 0, R.id.tv_coupon_name) != null);
        assertEquals("满100减10", text(mine, 0, R.id.tv_coupon_name));
        assertEquals("10.00元", text(mine, 0, R.id.tv_coupon_money));
        assertEquals("有效时间:2024-01-01\u20142030-12-31", text(mine, 0, R.id.tv_coupon_valid_time));
        // The rule line starts hidden, and the toggle shows it.
        assertEquals(View.GONE, row(mine, 0, R.id.tv_coupon_rule).getVisibility());
        tap(row(mine, 0, R.id.tv_coupon_rule_toggle));
        until(() -> row(mine, 0, R.id.tv_coupon_rule).getVisibility() == View.VISIBLE);
        assertEquals("满100元可用", text(mine, 0, R.id.tv_coupon_rule));
        // Outside pick mode a row tap neither returns a result nor finishes the screen.
        tap(row(mine, 0, 0));
        assertFalse("outside pick mode a tap returns nothing", mine.isFinishing());

        ListData coupon = new ListData();
        coupon.id = "2";
        coupon.c_name = "满100减10";
        coupon.money = "10.00";
        List<ListData> usable = new ArrayList<>();
        usable.add(coupon);
        // Pick mode takes the usable coupons from the caller, so the list fills from the intent
        // after one looper idle and no request.
        MeMyCouponActivity.lunchActivity(mine, true, usable);
        Intent pickIntent = shadowOf(mine).getNextStartedActivityForResult().intent;
        MeMyCouponActivity pick = Robolectric.buildActivity(MeMyCouponActivity.class, pickIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rv(pick).getAdapter().getItemCount());
        tap(row(pick, 0, 0));
        // A picked coupon returns result code 11035 with the coupon as the serializable `data`
        // extra.
        assertEquals(11035, shadowOf(pick).getResultCode());
        assertEquals("2", ((ListData) shadowOf(pick).getResultIntent().getSerializableExtra("data")).id);
    }
}
