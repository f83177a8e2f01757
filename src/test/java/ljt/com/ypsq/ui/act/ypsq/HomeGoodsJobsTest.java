/*
 * Robolectric tests for the goods detail screen, its spec dialog and the shop's group-buy list,
 * all run against the TestBackend fake server. The `open` helper starts `GoodsMessageActivity`
 * with the group flag and goods id the detail expects. It then waits until the name and all five
 * review tabs have loaded. `spec` and `pick` drive the dialog the two bottom buttons open, and
 * each test then asserts on views, toasts, started intents or the backend's own replies. Static
 * helpers such as `count`, `tapItem`, `layout`, `next` and `dialog` come from `HomeJobsTest`, and
 * `tap` comes from TestBackend.
 */
package ljt.com.ypsq.ui.act.ypsq;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.TestBackend;
import ljt.com.ypsq.ui.act.aMainActivity;
import ljt.com.ypsq.ui.fragment.GoodsMessageFragment;

import static ljt.com.ypsq.ui.fragment.HomeJobsTest.count;
import static ljt.com.ypsq.ui.fragment.HomeJobsTest.dialog;
import static ljt.com.ypsq.ui.fragment.HomeJobsTest.layout;
import static ljt.com.ypsq.ui.fragment.HomeJobsTest.next;
import static ljt.com.ypsq.TestBackend.tap;
import static ljt.com.ypsq.ui.fragment.HomeJobsTest.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J13 goods detail and reviews, J14 the spec dialog and its four buttons, J35 the group-buy list. */
@RunWith(RobolectricTestRunner.class)
public class HomeGoodsJobsTest {

    @Before
    public void setUp() throws Exception {
        // Resets the fake backend before each test, then logs in so the cart and order requests
        // carry a token.
        TestBackend.get();
        TestBackend.login("13800138000");
    }

    private static GoodsMessageActivity open(boolean group, String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsMessageActivity.class);
        intent.putExtra("isTuan", group).putExtra("goodsId", id);
        GoodsMessageActivity a = Robolectric.buildActivity(GoodsMessageActivity.class, intent).setup().get();
        // The review tabs sit inside the `ff_goods_pingjia` include, so the lookup goes through
        // that container first.
        RecyclerView tabs = a.findViewById(R.id.ff_goods_pingjia).findViewById(R.id.recyclerView);
        // Both conditions are needed: the name shows the detail request has finished, and five tab
        // rows show the review summary has arrived.
        TestBackend.idleUntil(() -> ((TextView) a.findViewById(R.id.tv_name)).length() > 0 && count(tabs) == 5);
        return a;
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    /**
     * Looks a view up inside the dialog's own window, since the spec sheet is not part of the
     * activity's view tree.
     */
    private static String text(Dialog d, int id) {
        return text(d.findViewById(id));
    }

    /** Opens the dialog with the left or right button and waits for it. */
    private static Dialog spec(GoodsMessageActivity a, int button) throws Exception {
        tap(a.findViewById(button));
        // The dialog fragment is attached asynchronously after the tap, so `dialog(a)` stays null
        // until the looper has run.
        TestBackend.idleUntil(() -> dialog(a) != null);
        return dialog(a).getDialog();
    }

    private static void pick(Dialog d, int position, String price) throws Exception {
        tapItem(d.findViewById(R.id.libRecyclerView), position);
        // The right-hand price text changes only once the chosen spec has been applied, so waiting
        // on it confirms the pick took effect.
        TestBackend.idleUntil(() -> text(d, R.id.tv_right_price).equals(price));
    }

    @Test
    public void detailShowsGoodsAndReviewsFilteredByTheTabs() throws Exception {
        GoodsMessageActivity a = open(true, "101");
        assertEquals("烟台红富士苹果", text(a.findViewById(R.id.tv_name)));
        assertEquals("￥29.9", text(a.findViewById(R.id.tv_price)));
        assertEquals("销售1203件", text(a.findViewById(R.id.tv_sale_num)));
        assertEquals("库存500件", text(a.findViewById(R.id.tv_has_num)));
        assertEquals("￥19.9", text(a.findViewById(R.id.tv_tuan_price)));
        assertEquals("单独购买", text(a.findViewById(R.id.tv_left_name)));
        GoodsMessageFragment images = null;
        // Takes the last `GoodsMessageFragment` the fragment manager holds, which is the image
        // list of the detail page.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof GoodsMessageFragment) images = (GoodsMessageFragment) f;
        assertEquals(1, count(images.getView().findViewById(R.id.recyclerView)));

        RecyclerView tabs = a.findViewById(R.id.ff_goods_pingjia).findViewById(R.id.recyclerView);
        String[] labels = {"全部( 2 )", "好评( 1 )", "中评( 1 )", "差评( 0 )", "有图( 1 )"};
        layout(tabs);
        for (int i = 0; i < 5; i++) assertEquals(labels[i], text(tabs.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_pingjia_text)));
        // The 50% rating agrees with the tab counts above: 1 good review out of 2 in total.
        assertEquals("好评度    50%", text(a.findViewById(R.id.tv_hao)));
        RecyclerView reviews = a.findViewById(R.id.recyclerView_pingjia);
        assertEquals(2, count(reviews));
        layout(reviews);
        assertEquals("***", text(reviews.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_user_name)));
        assertEquals("小云", text(reviews.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_user_name)));
        // Tab 3 carries a count of 0, so the list empties; tab 2 carries a count of 1, so one row
        // comes back.
        tapItem(tabs, 3);
        TestBackend.idleUntil(() -> count(reviews) == 0);
        tapItem(a.findViewById(R.id.ff_goods_pingjia).findViewById(R.id.recyclerView), 2);
        TestBackend.idleUntil(() -> count(reviews) == 1);
    }

    @Test
    public void specDialogNeedsASpecKeepsTheCountAtLeastOneAndAddsToTheCart() throws Exception {
        // The main screen is built first so that buy now can later switch it to the cart tab,
        // which is checked further down.
        aMainActivity main = Robolectric.buildActivity(aMainActivity.class).setup().get();
        GoodsMessageActivity a = open(false, "102");
        Dialog d = spec(a, R.id.ll_left_content);
        assertEquals("￥19.8", text(d, R.id.tv_right_price));
        // The old price must be drawn with the strike-through paint flag.
        assertTrue((((TextView) d.findViewById(R.id.tv_right_price_old)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // Confirming before any spec is chosen only shows a toast; the dialog must stay open.
        tap(d.findViewById(R.id.bt_to_sure));
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
        assertNotNull(dialog(a));
        // Minus at a count of 1 leaves it at 1; plus then raises it to 2.
        tap(d.findViewById(R.id.iv_num_jian));
        assertEquals("1", text(d, R.id.tv_num));
        tap(d.findViewById(R.id.iv_num_add));
        assertEquals("2", text(d, R.id.tv_num));
        pick(d, 1, "￥36");
        tap(d.findViewById(R.id.bt_to_sure));
        // A confirm with a spec dismisses the dialog before the add-to-cart request answers.
        assertNull(dialog(a));
        TestBackend.idleUntil(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        String cart = TestBackend.post("/app/public/index.php//index/shoppingCart/getShoppingCartInfo", "{\"telephone\":\"13800138000\",\"token\":\""
                + MyApplication.token + "\"}");
        assertTrue(cart, cart.contains("\"pro_id\":\"1022\"") && cart.contains("\"count\":\"2\""));

        // buy now: the line goes in and the main screen shows the cart tab
        d = spec(a, R.id.ll_right_content);
        // The count chosen earlier carries over into the reopened dialog and is what this confirm
        // submits.
        assertEquals("the count that its confirm sends", "2", text(d, R.id.tv_num));
        pick(d, 0, "￥19.8");
        tap(d.findViewById(R.id.bt_to_sure));
        // Buy now selects the cart tab on the main screen and finishes the detail activity.
        TestBackend.idleUntil(() -> main.findViewById(R.id.tv_goods_car).isSelected());
        assertTrue(a.isFinishing());
        assertFalse(main.findViewById(R.id.tv_home).isSelected());
    }

    @Test
    public void groupGoodsBuyAloneOrOpenAGroupAtTheirOwnPrices() throws Exception {
        GoodsMessageActivity a = open(true, "101");
        Dialog d = spec(a, R.id.ll_left_content);
        // On group goods the left button prices at the plain price; position 1 then shows that
        // spec's own price.
        assertEquals("￥29.9", text(d, R.id.tv_right_price));
        pick(d, 1, "￥55.8");
        tap(d.findViewById(R.id.bt_to_sure));
        // The order screen starts only after the backend replies, so the test waits for a queued
        // start.
        TestBackend.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent order = next(a);
        assertEquals(OrderEditActivity.class.getName(), order.getComponent().getClassName());
        assertTrue(order.getExtras().getBoolean("isGroup"));
        assertFalse(order.getExtras().getBoolean("fromCar"));
        // Resolves the cart id handed to the order screen through the single-buy quote, proving
        // the spec line and its unit price.
        String quote = TestBackend.post("/app/public/index.php/index/shoppingcart/getSelectedCartInfoBySingle", "{\"telephone\":\"13800138000\",\"token\":\""
                + MyApplication.token + "\",\"cart_id\":\"" + order.getExtras().getString("carId") + "\",\"from\":\"single\"}");
        assertTrue(quote, quote.contains("\"pro_id\":\"1012\"") && quote.contains("\"unit_price\":\"55.8\""));

        // The right button opens the group at the group price, which is lower than the plain price
        // for the same spec.
        d = spec(a, R.id.ll_right_content);
        assertEquals("￥19.9", text(d, R.id.tv_right_price));
        pick(d, 1, "￥39.9");
        tap(d.findViewById(R.id.bt_to_sure));
        TestBackend.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(OrderEditActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void theBuyButtonsWorkAgainAfterTheSpecRequestFails() throws Exception {
        GoodsMessageActivity a = open(false, "102");
        // With the backend down, the tap must fail with the network toast and leave both buttons
        // usable.
        TestBackend.down();
        tap(a.findViewById(R.id.ll_left_content));
        TestBackend.idleUntil(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        // Bringing the backend back up: the next tap must open the dialog normally.
        TestBackend.get();
        assertEquals("￥19.8", text(spec(a, R.id.ll_right_content), R.id.tv_right_price));
    }

    @Test
    public void groupIconListsTheShopsGroupGoodsAndOpensTheGroupDetail() throws Exception {
        // Sets the shop id that the group list is requested for.
        MyApplication.bisId = "1";
        aMainActivity main = Robolectric.buildActivity(aMainActivity.class).setup().get();
        RecyclerView icons = main.findViewById(R.id.recycler_view_icon);
        // Icon 4 is the group-buy entry; the list screen is then built from the intent it started.
        tapItem(icons, 4);
        Intent list = next(main);
        assertEquals(HomeIconGroupGoodsActivity.class.getName(), list.getComponent().getClassName());
        HomeIconGroupGoodsActivity g = Robolectric.buildActivity(HomeIconGroupGoodsActivity.class, list).setup().get();
        RecyclerView rows = g.findViewById(R.id.recyclerView);
        TestBackend.idleUntil(() -> count(rows) == 3);
        // Row 2 is opened as a group detail for goods 106.
        tapItem(rows, 2);
        TextView people = rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_item_have_sale);
        assertEquals("2人拼团", text(people));
        Intent detail = next(g);
        assertEquals(GoodsMessageActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getExtras().getBoolean("isTuan"));
        assertEquals("106", detail.getExtras().getString("goodsId"));
    }

    @Test
    public void priceTextDropsOnlyAWholeZeroFraction() {
        // `check` drops `.00` or `.0` but keeps a fraction with a nonzero digit, and maps null to
        // an empty string.
        assertEquals("36", ljt.com.ypsq.utils.StringUtils.check("36.00"));
        assertEquals("19", ljt.com.ypsq.utils.StringUtils.check("19.0"));
        assertEquals("19.90", ljt.com.ypsq.utils.StringUtils.check("19.90"));
        assertEquals("", ljt.com.ypsq.utils.StringUtils.check(null));
    }
}
