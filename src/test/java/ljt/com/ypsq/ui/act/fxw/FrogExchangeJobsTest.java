/*
 * Tests the tadpole exchange: filling another member's order, publishing one's own buy or sell
 * order, the order history and an appeal. asMember1001 and asNewMember set whose session the
 * screens use. balances and frog read the backend directly, so each check compares what the screen
 * did with the backend's own state. From the assertions, balances(...)[0] goes down and [1] goes
 * up by the same amount when a sell order is published.
 */
package ljt.com.ypsq.ui.act.fxw;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.TestBackend;
import ljt.com.ypsq.ui.fragment.fxw.ChangeCenterFragment;

import static ljt.com.ypsq.TestBackend.tap;
import static ljt.com.ypsq.ui.act.fxw.Fxw.nextScreen;
import static ljt.com.ypsq.ui.act.fxw.FrogSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J45 fill an order, J46 publish an order, J47 exchange history, J48 appeal. */
@RunWith(RobolectricTestRunner.class)
public class FrogExchangeJobsTest {

    @Before
    public void setUp() {
        TestBackend.get();
    }

    /**
     * Waits for either the order's amount to be filled in or a refusal dialog; both mean the order
     * reply has been handled.
     */
    private static ToChangeActivity toChange(boolean buy, String id) throws Exception {
        ToChangeActivity a = Robolectric.buildActivity(ToChangeActivity.class,
                launched(from -> ToChangeActivity.lunchToChangeActivity(from, buy, id))).setup().get();
        TestBackend.idleUntil(() -> !text(a, R.id.tv_buy_num).isEmpty() || dialog(a) != null);
        return a;
    }

    /**
     * Only a DialogFragment whose dialog exists counts, so a dismissed one is not returned.
     */
    private static DialogFragment dialog(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    private static String dialogText(FragmentActivity activity) {
        return ((TextView) dialog(activity).getDialog().findViewById(R.id.common_dialog_content)).getText().toString();
    }

    private static void commitAndWait(ToChangeActivity a, String pwd) throws Exception {
        ((EditText) a.findViewById(R.id.et_pwd)).setText(pwd);
        // Clearing toasts first lets the wait and the later asserts see only what this commit
        // showed.
        ShadowToast.reset();
        tap(a.findViewById(R.id.bt_yellow_right));
        // Any of three outcomes ends the wait: the screen closes, a dialog opens, or a toast
        // appears.
        TestBackend.idleUntil(() -> a.isFinishing() || dialog(a) != null || ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void fillingABuyAndASellOrderMovesTadpolesBetweenTheMembers() throws Exception {
        asMember1001();
        double[] me = balances(1001), other = balances(1002);
        // Sell order 1 prices 5 tadpoles at 1.2 each, so the total reads 1.2 × 5 = 6. The seller's
        // bank card is listed for payment.
        ToChangeActivity sell = toChange(false, "1");
        assertEquals("1.2", text(sell, R.id.tv_price_unit));
        assertEquals("5", text(sell, R.id.tv_buy_num));
        assertEquals("6", text(sell, R.id.tv_totle_price));
        assertNotNull(row(sell.findViewById(R.id.rl_content), R.id.accound_tv, "6222020200112233445"));
        commitAndWait(sell, "123456");
        assertEquals("出售成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sell.isFinishing());
        // Selling 5 moves them from member 1001's [0] balance to member 1002's [0] balance.
        assertEquals(me[0] - 5, balances(1001)[0], 0.001);
        assertEquals(other[0] + 5, balances(1002)[0], 0.001);

        ToChangeActivity buy = toChange(true, "3");
        // Buy order 3 costs 5 in total at 1.25 each, so it buys 5 / 1.25 = 4 tadpoles. They come
        // out of the other member's [1] balance and are added to 1001's [0] balance.
        assertEquals("1.25", text(buy, R.id.tv_price_unit));
        assertEquals("5", text(buy, R.id.tv_totle_price));
        RecyclerView accounts = buy.findViewById(R.id.rl_content);
        assertEquals("the seller has only Alipay", 1, accounts.getAdapter().getItemCount());
        assertNotNull(row(accounts, R.id.accound_tv, "13900139000"));
        commitAndWait(buy, "123456");
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertEquals(me[0] - 5 + 4, balances(1001)[0], 0.001);
        assertEquals(other[1] - 4, balances(1002)[1], 0.001);
    }

    @Test
    public void fillingNeedsAPasswordATradePasswordAndEnoughTadpoles() throws Exception {
        // A new member has no trade password and no tadpoles, so each commit stops at a different
        // check.
        asNewMember("13700137045");
        ToChangeActivity buy = toChange(true, "2");
        assertEquals("1.3", text(buy, R.id.tv_price_unit));
        // An empty password is rejected on the screen before anything is sent.
        commitAndWait(buy, "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        commitAndWait(buy, "111111");
        assertEquals("您未设置交易密码。", dialogText(buy));
        assertFalse(buy.isFinishing());

        ToChangeActivity sell = toChange(false, "4");
        // With no tadpoles, the sell screen opens straight into a refusal dialog, and its confirm
        // button closes the screen.
        assertEquals("您的蝌蚪数量不足", dialogText(sell));
        tap(dialog(sell).getDialog().findViewById(R.id.btn_yes));
        assertTrue(sell.isFinishing());
    }

    private static PublicOrderActivity publicOrder() throws Exception {
        PublicOrderActivity a = Robolectric.buildActivity(PublicOrderActivity.class,
                launched(PublicOrderActivity::lunchPublicOrderActivity)).setup().get();
        // Both the allowed price range of the buy side and the tadpoles held on the sell side must
        // be loaded.
        TestBackend.idleUntil(() -> !text(a, R.id.buy_et_price_center).isEmpty() && !text(a, R.id.sell_et_totle_bi).isEmpty());
        return a;
    }

    private static void type(PublicOrderActivity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /**
     * Compares price and number as exact strings, so "1.5" does not match "1.50". Only rows with
     * member 1001's telephone count.
     */
    private static boolean bookHas(String path, String list, String price, String number) throws Exception {
        for (JsonElement e : frog(path, "{\"memberid\":1001}").getAsJsonObject("data").getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("tel").getAsString().equals("13800138000") && o.get("price").getAsString().equals(price)
                    && o.get("number").getAsString().equals(number)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void publishingASellOrderFreezesTheTadpolesItOffers() throws Exception {
        asMember1001();
        double[] before = balances(1001);
        PublicOrderActivity a = publicOrder();
        assertEquals("张三", text(a, R.id.sell_et_level));
        assertEquals(before[0], Double.parseDouble(text(a, R.id.sell_et_totle_bi)), 0.001);
        ((TabLayout) a.findViewById(R.id.base_tab)).getTabAt(1).select();
        // Lets 2 s of scheduler time pass after switching to the sell tab, before typing into its
        // fields.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        type(a, R.id.sell_et_sell_price_unit, "1.45");
        type(a, R.id.sell_et_sell_max_num, "3");
        // The total is recomputed on each edit: 1.45 × 3 = 4.35, then 1.5 × 3 = 4.5.
        assertEquals("4.35", text(a, R.id.sell_et_sell_totle_value));
        type(a, R.id.sell_et_sell_price_unit, "1.5");
        assertEquals("4.5", text(a, R.id.sell_et_sell_totle_value));
        type(a, R.id.sell_et_change_pwd, "123456");
        tap(a.findViewById(R.id.sell_bt_commit));
        TestBackend.idleUntil(a::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The 3 offered tadpoles move from balance [0] to [1], and the order appears in the book
        // at 1.5 for 3.
        assertEquals(before[0] - 3, balances(1001)[0], 0.001);
        assertEquals(before[1] + 3, balances(1001)[1], 0.001);
        assertTrue(bookHas("getexchangesellbill", "payzone", "1.5", "3"));
    }

    private static void commitBuy(PublicOrderActivity a, String expected) throws Exception {
        ShadowToast.reset();
        tap(a.findViewById(R.id.buy_bt_commit));
        TestBackend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBuyOrderIsCheckedInOrderAndTotalledLive() throws Exception {
        asMember1001();
        PublicOrderActivity a = publicOrder();
        assertEquals("0.8-2.0", text(a, R.id.buy_et_price_center));
        commitBuy(a, "请输入单价");
        type(a, R.id.buy_et_price_unit, "2.5");
        // 2.5 lies outside the range 0.8–2.0; the screen rejects it and clears the field.
        commitBuy(a, "请输入单价范围内价格");
        assertEquals("", text(a, R.id.buy_et_price_unit));
        type(a, R.id.buy_et_price_unit, "1.15");
        commitBuy(a, "请输入蝌蚪数量");
        type(a, R.id.buy_et_bi_num, "7");
        // 1.15 × 7 = 8.05, shown as soon as the quantity is typed.
        assertEquals("8.05", text(a, R.id.buy_et_totle_money));
        type(a, R.id.buy_et_price_unit, ".");
        // A lone "." is typed before the price is set back to 1.15, so the commit below runs with
        // a valid price.
        type(a, R.id.buy_et_price_unit, "1.15");
        commitBuy(a, "请输入交易密码");
        type(a, R.id.buy_et_change_pwd, "000000");
        commitBuy(a, "交易密码错误");
        // A wrong trade password leaves the screen open so it can be retried.
        assertFalse(a.isFinishing());
        type(a, R.id.buy_et_change_pwd, "123456");
        commitBuy(a, "发布成功");
        assertTrue(a.isFinishing());
        assertTrue(bookHas("getexchangecheck", "sellbill", "1.15", "7"));
    }

    @Test
    public void aSellOrderIsLimitedByTheTadpolesHeld() throws Exception {
        asMember1001();
        PublicOrderActivity a = publicOrder();
        double held = Double.valueOf(text(a, R.id.sell_et_totle_bi));
        // The cast drops the fraction before adding 1, so the quantity is always above what is
        // held. Held 10.0 gives "11", and the toast shows the double as "当前最多出售10.0个".
        type(a, R.id.sell_et_sell_max_num, String.valueOf((int) held + 1));
        tap(a.findViewById(R.id.sell_bt_commit));
        assertEquals("当前最多出售" + held + "个", ShadowToast.getTextOfLatestToast());

        asNewMember("13700137046");
        PublicOrderActivity poor = publicOrder();
        tap(poor.findViewById(R.id.sell_bt_commit));
        assertEquals("您得蝌蚪数量不足，不能发布卖单", ShadowToast.getTextOfLatestToast());

        // With user id -1 and no launch intent, two toasts must appear after start before tapping
        // commit. The commit then gives the same refusal as a member with no tadpoles.
        MyApplication.userId = -1;
        ShadowToast.reset();
        PublicOrderActivity failed = Robolectric.buildActivity(PublicOrderActivity.class).setup().get();
        TestBackend.idleUntil(() -> ShadowToast.shownToastCount() == 2);
        tap(failed.findViewById(R.id.sell_bt_commit));
        assertEquals("您得蝌蚪数量不足，不能发布卖单", ShadowToast.getTextOfLatestToast());
    }

    /** Publishes a buy order for member 1001 at the backend and answers its id. */
    private static String publishedBuyOrder(String price, String number) throws Exception {
        // If several orders match price and number, the id of the last one is kept; with none the
        // answer is null.
        frog("setexchangecheck", "{\"memberid\":1001,\"transaction\":\"123456\",\"price\":\"" + price + "\",\"number\":\"" + number + "\"}");
        String id = null;
        for (JsonElement e : frog("exchange", "{\"memberid\":1001}").getAsJsonObject("data").getAsJsonArray("purchaseinfo")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("price").getAsString().equals(price) && o.get("number").getAsString().equals(number)) {
                id = o.get("id").getAsString();
            }
        }
        return id;
    }

    @Test
    public void theHistoryListsEachKindOfOrderInItsTab() throws Exception {
        asMember1001();
        publishedBuyOrder("0.95", "6");
        FragmentActivity center = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // ChangeCenterFragment is hosted in a plain FragmentActivity, and commitNow makes its
        // views exist before the tap.
        center.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ChangeCenterFragment()).commitNow();
        tap(center.findViewById(R.id.tv_tRightText));
        Intent records = nextScreen(center);
        assertEquals(MyChangeOrderList.class.getName(), records.getComponent().getClassName());
        MyChangeOrderList a = Robolectric.buildActivity(MyChangeOrderList.class, records).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_card_list);
        waitFor(() -> list.getAdapter() != null);
        assertNotNull(row(list, R.id.order_price_tv, "0.95"));
        // The seeded sell order at 1.3 must not appear until the second tab is chosen. There it
        // shows 10 tadpoles for 1.3 × 10 = 13.
        assertNull("no sell order in the buy tab", row(list, R.id.order_price_tv, "1.3"));
        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(1).select();
        android.view.View sell = row(list, R.id.order_price_tv, "1.3");
        assertEquals("10", text(sell, R.id.gold_tv));
        assertEquals("13", text(sell, R.id.money_tv));
    }

    @Test
    public void anAppealFreezesTheOrderAndEmptyTextSendsNothing() throws Exception {
        asMember1001();
        String id = publishedBuyOrder("0.85", "2");
        ShenSuActivity a = Robolectric.buildActivity(ShenSuActivity.class,
                launched(from -> ShenSuActivity.lunchShenSuActivity(from, "1", id))).setup().get();
        tap(a.findViewById(R.id.bt_commit));
        // Sending empty text leaves the screen open. The real sleep and idle give any reply time
        // to arrive before that is checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.isFinishing());
        ((EditText) a.findViewById(R.id.et_addcontent)).setText("对方未付款");
        tap(a.findViewById(R.id.bt_commit));
        TestBackend.idleUntil(a::isFinishing);
        assertEquals("申诉成功", ShadowToast.getTextOfLatestToast());
        JsonArray frozen = frog("exchange", "{\"memberid\":1001}").getAsJsonObject("data").getAsJsonArray("freezeinfo");
        // A successful appeal moves the order into the member's "freezeinfo" list, matched by its
        // id.
        assertTrue(frozen.toString().contains("\"id\":\"" + id + "\""));
    }
}
