/*
 * Robolectric tests for the cart tab, with the cart's lines and their selection kept at
 * TestBackend. setUp logs in, reads the cart through the API and deletes every line, then adds two
 * products so every test starts from the same two-line cart. Only then does it build the main
 * activity and switch to the cart tab. The tests tap row controls and the select-all box and then
 * wait for the total's text to reach each expected amount, because the UI changes only after the
 * backend replies.
 */
package ljt.com.ypsq.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.TestBackend;
import ljt.com.ypsq.ui.act.aMainActivity;
import ljt.com.ypsq.ui.act.ypsq.OrderEditActivity;

import static ljt.com.ypsq.ShopUi.count;
import static ljt.com.ypsq.ShopUi.next;
import static ljt.com.ypsq.ShopUi.row;
import static ljt.com.ypsq.TestBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J15 (the cart, its selection and total, checkout) and J16 (quantities and deleting lines). */
@RunWith(RobolectricTestRunner.class)
public class ShopCartJobsTest {
    /**
     * Path prefix for the cart API; each call appends a method name to it.
     */
    private static final String CART = "/app/public/index.php/index/shoppingCart/";
    private aMainActivity main;
    private RecyclerView lines;
    private TextView total;

    @Before
    public void setUp() throws Exception {
        TestBackend.get();
        TestBackend.login("13900139000");
        // Emptying the cart first stops lines left by earlier tests from changing the counts and
        // totals asserted below.
        JsonObject cart = JsonParser.parseString(TestBackend.post(CART + "getShoppingCartInfo", who())).getAsJsonObject();
        for (JsonElement l : cart.getAsJsonArray("result"))
            TestBackend.post(CART + "deleteCartById", who().replace("{", "{\"cart_id\":\"" + l.getAsJsonObject().get("cart_id").getAsString() + "\","));
        // The two lines have counts 1 and 2, and every total below follows from these.
        TestBackend.post(CART + "addProIntoCart", who().replace("{", "{\"pro_id\":\"1011\",\"count\":1,"));
        TestBackend.post(CART + "addProIntoCart", who().replace("{", "{\"pro_id\":\"1041\",\"count\":2,"));
        main = Robolectric.buildActivity(aMainActivity.class).setup().get();
        tap(main.findViewById(R.id.ll_goods_car));
        lines = main.findViewById(R.id.recyclerView);
        total = main.findViewById(R.id.tv_totle_price);
    }

    /**
     * The request body names the logged-in user and bis_id 1. It must be built after login, so
     * that telephone and token hold the session.
     */
    private static String who() {
        return "{\"telephone\":\"" + MyApplication.telephone + "\",\"token\":\"" + MyApplication.token + "\",\"bis_id\":\"1\"}";
    }

    private String qty(int i) {
        return ((TextView) row(lines, i).findViewById(R.id.tv_goods_count)).getText().toString();
    }

    @Test
    public void selectionIsKeptByTheBackendAndTheTotalCountsTheSelectedLines() throws Exception {
        // Both lines start selected, so the total covers both and the select-all box is on.
        TestBackend.idleUntil(() -> count(lines) == 2 && total.getText().toString().equals("￥167.90"));
        assertTrue(main.findViewById(R.id.iv_selected_car_goods).isSelected());

        // Unselecting row 0 leaves 138.00, so row 0 contributes 29.90 and row 1, at count 2, costs
        // 69.00 each. The select-all box turns off.
        tap(row(lines, 0).findViewById(R.id.iv_selected_car_goods_item));
        TestBackend.idleUntil(() -> total.getText().toString().equals("￥138.00"));
        assertFalse(main.findViewById(R.id.iv_selected_car_goods).isSelected());

        // The first select-all tap reselects both lines for 167.90, and the second clears both for
        // 0.00.
        tap(main.findViewById(R.id.iv_selected_car_goods));
        TestBackend.idleUntil(() -> total.getText().toString().equals("￥167.90"));
        tap(main.findViewById(R.id.iv_selected_car_goods));
        TestBackend.idleUntil(() -> total.getText().toString().equals("￥0.00"));
        // Checkout with no line selected is refused with a toast.
        tap(main.findViewById(R.id.tv_to_pay_car_goods));
        assertEquals("请勾选商品", ShadowToast.getTextOfLatestToast());

        tap(row(lines, 1).findViewById(R.id.iv_selected_car_goods_item));
        TestBackend.idleUntil(() -> total.getText().toString().equals("￥138.00"));
        tap(main.findViewById(R.id.tv_to_pay_car_goods));
        Intent order = next(main);
        assertEquals(OrderEditActivity.class.getName(), order.getComponent().getClassName());
        // The order edit screen receives fromCar true, telling it the order comes from the cart.
        assertTrue(order.getExtras().getBoolean("fromCar"));
    }

    @Test
    public void plusMinusAndDeleteChangeTheLinesAtTheBackend() throws Exception {
        TestBackend.idleUntil(() -> count(lines) == 2);
        // Plus raises row 1 from 2 to 3, which adds 69.00: 167.90 + 69.00 = 236.90.
        tap(row(lines, 1).findViewById(R.id.rv_car_goods_num_add));
        TestBackend.idleUntil(() -> qty(1).equals("3") && total.getText().toString().equals("￥236.90"));
        // Row 0 is already at count 1, and after minus it still shows 1.
        tap(row(lines, 0).findViewById(R.id.rv_car_goods_num_jian));
        Thread.sleep(300);
        TestBackend.idleUntil(() -> qty(0).equals("1"));
        tap(row(lines, 1).findViewById(R.id.rv_car_goods_num_jian));
        TestBackend.idleUntil(() -> qty(1).equals("2"));

        // Deleting row 0 leaves row 1, back at count 2, so the total is 2 × 69.00 = 138.00.
        tap(row(lines, 0).findViewById(R.id.iv_delete_car_goods_item));
        TestBackend.idleUntil(() -> count(lines) == 1 && total.getText().toString().equals("￥138.00"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }
}
