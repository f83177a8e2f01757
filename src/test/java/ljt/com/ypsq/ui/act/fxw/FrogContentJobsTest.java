/*
 * Checks three content screens against the backend's seed data. The business school shows its
 * categories as tabs, and picking an article fetches its body before the HTML page opens. Coupon
 * goods come back as two kinds of row, a coupon price and a tadpole price, each with its own
 * visible fields. The card bag loads through a pull-to-refresh that must run to its end before the
 * rows are counted.
 */
package ljt.com.ypsq.ui.act.fxw;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.TestBackend;
import ljt.com.ypsq.model.fxw.mvp.movie.presenter.ShangePresenterImp;

import static ljt.com.ypsq.TestBackend.tap;
import static ljt.com.ypsq.ui.act.fxw.FrogSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J52 business-school articles, J53 coupon goods by category, J54 card bag. */
@RunWith(RobolectricTestRunner.class)
public class FrogContentJobsTest {

    @Before
    public void setUp() {
        // Starts the backend before any screen is built, so the base URL points at it.
        TestBackend.get();
    }

    private static ShangeActivity school() throws Exception {
        // Built from the intent that launched(...) records for the screen's launch helper. Only
        // the adapter being set is awaited, not the rows.
        ShangeActivity a = Robolectric.buildActivity(ShangeActivity.class, launched(ShangeActivity::lunchShangeActivity)).setup().get();
        RecyclerView list = a.findViewById(R.id.rl_content);
        TestBackend.idleUntil(() -> list.getAdapter() != null);
        return a;
    }

    @Test
    public void anArticleOfTheChosenCategoryOpensAsCentredHtml() throws Exception {
        ShangeActivity a = school();
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        // Three categories come from the seed data, with "新手指南" first and its articles shown
        // without any selection.
        assertEquals(3, tabs.getTabCount());
        assertEquals("新手指南", tabs.getTabAt(0).getText().toString());
        RecyclerView list = a.findViewById(R.id.rl_content);
        assertTrue(row(list, R.id.name_tv, "如何每日签到") != null);

        tabs.getTabAt(2).select();
        // Selecting a tab loads that category from the backend, so the row is awaited before it is
        // tapped.
        TestBackend.idleUntil(() -> row(list, R.id.name_tv, "平台上线公告") != null);
        tap(row(list, R.id.name_tv, "平台上线公告"));
        // The article body is fetched before the next screen starts, so the started intent is
        // polled for.
        TestBackend.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("平台上线公告", next.getStringExtra("title"));
        HTMLDataActivity page = Robolectric.buildActivity(HTMLDataActivity.class, next).setup().get();
        // HTMLDataActivity loads the body with loadDataWithBaseURL. The checks require centred
        // paragraphs and images scaled to the page width with the height kept in proportion.
        String html = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<p style=\"text-align:center\"") && html.contains("style=\"max-width:100%;height:auto\""));
        assertTrue(html.contains("欢迎来到商学院"));
    }

    @Test
    public void emptyContentIsUnknownAndCode301LogsOut() throws Exception {
        ShangeActivity a = school();
        RecyclerView list = a.findViewById(R.id.rl_content);
        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(1).select();
        TestBackend.idleUntil(() -> row(list, R.id.name_tv, "推广技巧（整理中）") != null);
        // This article's content is empty, so tapping it shows "详情未知" and opens nothing.
        tap(row(list, R.id.name_tv, "推广技巧（整理中）"));
        TestBackend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("详情未知", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        asMember1001();
        // Member 9999 makes the backend send the expired-session reply. That reply is passed
        // straight to the presenter under code 1054, as if it came from the tab request.
        String expired = TestBackend.post("/frog/v1/verification", "{\"memberid\":9999}");
        new ShangePresenterImp(a).onSuccess(1054, expired);
        assertEquals("登录已失效", ShadowToast.getTextOfLatestToast());
        // A 301 clears the session: the user id goes back to -1 and the telephone to null.
        assertEquals(-1, MyApplication.userId);
        assertNull(MyApplication.telephone);
        assertEquals("no tabs are added from a 301 reply", 3, ((TabLayout) a.findViewById(R.id.tab_layout)).getTabCount());
    }

    @Test
    public void couponGoodsShowCouponOrTadpolePricesAndBackCloses() throws Exception {
        GoodsListListActivity a = Robolectric.buildActivity(GoodsListListActivity.class,
                launched(from -> GoodsListListActivity.lunchGoodsListActivity(from, "1", "优选好物", "1"))).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("优选好物", text(a, R.id.tv_base_bar_title));
        View coupon = row(list, R.id.goods_name_tv, "有机蔬菜礼盒");
        // A coupon row shows the price after the coupon ("券后￥ ", 39), the coupon value and the
        // claimed count, and hides the member-level line.
        assertEquals("券后￥ ", text(coupon, R.id.status_tv));
        assertEquals("39", text(coupon, R.id.price_tv));
        assertEquals("20优惠券", text(coupon, R.id.tv_coupon_face_value));
        assertEquals("已领取56", text(coupon, R.id.order_num_tv));
        assertEquals(View.GONE, coupon.findViewById(R.id.seniority_tv).getVisibility());
        View tadpole = row(list, R.id.goods_name_tv, "进口车厘子");
        // A tadpole row uses the "蝌蚪 " label and shows its member level. Its count reads as
        // exchanged and the coupon value is hidden.
        assertEquals("蝌蚪 ", text(tadpole, R.id.status_tv));
        assertEquals("铜牌会员可兑", text(tadpole, R.id.seniority_tv));
        assertEquals(View.VISIBLE, tadpole.findViewById(R.id.seniority_tv).getVisibility());
        assertEquals("已兑换12", text(tadpole, R.id.order_num_tv));
        assertEquals(View.GONE, tadpole.findViewById(R.id.tv_coupon_face_value).getVisibility());

        tap(a.findViewById(R.id.iv_base_bar_left));
        assertTrue(a.isFinishing());
    }

    @Test
    public void theCardBagLoadsForTheMember() throws Exception {
        asMember1001();
        MyCardListActivity a = Robolectric.buildActivity(MyCardListActivity.class,
                launched(MyCardListActivity::lunchMyCardListActivity)).setup().get();
        SmartRefreshLayout refresh = a.findViewById(R.id.SwipLayout);
        final List<RefreshState> states = new ArrayList<>();
        // The listener records every refresh state. The wait needs Refreshing to have been seen
        // and the layout back at None, meaning one full load has finished.
        refresh.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onStateChanged(RefreshLayout layout, RefreshState old, RefreshState now) {
                states.add(now);
            }
        });
        waitFor(() -> states.contains(RefreshState.Refreshing) && refresh.getState() == RefreshState.None);
        assertEquals("我的卡包", text(a, R.id.tv_base_bar_title));
        RecyclerView cards = a.findViewById(R.id.rv_card_list);
        // The seed gives member 1001 exactly two cards, one of each kind, with the same labels as
        // the goods list.
        assertEquals(2, rows(cards).size());
        assertEquals("券后￥ ", text(row(cards, R.id.goods_name_tv, "有机蔬菜礼盒"), R.id.status_tv));
        assertEquals("蝌蚪 ", text(row(cards, R.id.goods_name_tv, "进口车厘子"), R.id.status_tv));
    }
}
