/*
 * Robolectric test of the goods library tab. Tapping a top-level category loads its sub-categories
 * and goods, tapping a sub-category narrows the goods, and tapping a goods row opens its detail
 * screen. The session fields are set directly instead of through a login. Each step waits for the
 * three lists to reach the row counts the backend serves.
 */
package ljt.com.ypsq.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.TestBackend;
import ljt.com.ypsq.ui.act.aMainActivity;
import ljt.com.ypsq.ui.act.ypsq.GoodsMessageActivity;

import static ljt.com.ypsq.ShopUi.count;
import static ljt.com.ypsq.ShopUi.next;
import static ljt.com.ypsq.ShopUi.row;
import static ljt.com.ypsq.TestBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J12: categories, sub-categories, their goods, and a goods tap; an empty category shows none. */
@RunWith(RobolectricTestRunner.class)
public class ShopGoodsLibJobsTest {
    @Before
    public void setUp() {
        TestBackend.get();
    }

    /**
     * Text of the view with this id on row i.
     */
    private static String name(RecyclerView rv, int i, int id) {
        return ((TextView) row(rv, i).findViewById(id)).getText().toString();
    }

    @Test
    public void categoriesLeadToTheirGoodsAndAGoodsTapOpensItsDetail() throws Exception {
        MyApplication.token = "t";
        MyApplication.bisId = "1";
        aMainActivity main = Robolectric.buildActivity(aMainActivity.class).setup().get();
        tap(main.findViewById(R.id.ll_lib));
        RecyclerView first = main.findViewById(R.id.rv_goods_lib), second = main.findViewById(R.id.rv_lib_goods_content),
                goods = main.findViewById(R.id.rv_lib_goods_goods);
        // The first load shows four categories, and two sub-categories and four goods for the
        // category selected at start.
        TestBackend.idleUntil(() -> count(first) == 4 && count(second) == 2 && count(goods) == 4);

        NestedScrollView scroll = main.findViewById(R.id.nestedScrollView);
        // Scrolling down first lets the assertion below see whether the category tap scrolls back
        // to the top.
        scroll.scrollTo(0, 1000);
        tap(row(first, 0));
        // One simulated second on the main looper lets a scroll in progress finish, and
        // computeScroll then applies its final offset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        scroll.computeScroll();
        assertEquals("a category tap brings its sub-categories into view", 0, scroll.getScrollY());

        tap(row(first, 1));
        TestBackend.idleUntil(() -> count(second) == 2 && count(goods) == 2);
        tap(row(second, 1));
        TestBackend.idleUntil(() -> count(goods) == 1);
        tap(row(goods, 0));
        Intent detail = next(main);
        assertEquals("105", detail.getExtras().getString("goodsId"));
        assertEquals(GoodsMessageActivity.class.getName(), detail.getComponent().getClassName());

        // Category 3 has no sub-categories or goods, so both lists empty out.
        tap(row(first, 3));
        TestBackend.idleUntil(() -> count(second) == 0 && count(goods) == 0);
    }
}
