/*
 * Tests the order form opened from the cart and from a group buy, running it under Robolectric
 * against TestBackend. Each test logs in, puts goods into the cart through the backend and opens
 * OrderEditActivity with the intent lunchActivity builds. It then answers the address and coupon
 * screens, picks a courier and submits. Results are checked on the form's totals and on the intent
 * it starts for payment. The first test also checks the order read back from the backend.
 */
package ljt.com.ypsq.ui.act.ypsq;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.TestBackend;

import static ljt.com.ypsq.ShopUi.count;
import static ljt.com.ypsq.ShopUi.next;
import static ljt.com.ypsq.ShopUi.row;
import static ljt.com.ypsq.TestBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J17: the order form from the cart (address, coupon, courier, totals, submit) and from a goods detail (its checks in order). */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderEditJobsTest {
    /**
     * Path prefix joined to every backend endpoint these tests call directly.
     */
    static final String A = "/app/public/index.php/index/";

    @Before
    public void setUp() {
        TestBackend.get();
    }

    /**
     * Builds a JSON request body. more is placed before the caller fields, so it must be empty or
     * end with a comma. For example, who("\"count\":2,") gives
     * {"count":2,"telephone":…,"token":…,"bis_id":"1"}. telephone and token are read at call time,
     * so login must come first.
     */
    static String who(String more) {
        return "{" + more + "\"telephone\":\"" + MyApplication.telephone + "\",\"token\":\"" + MyApplication.token + "\",\"bis_id\":\"1\"}";
    }

    static OrderEditActivity open(boolean fromCar, boolean isGroup, String carId) {
        // A plain Activity does the launching so that next(host) returns exactly the intent
        // lunchActivity built, extras included. The form is then started from that intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OrderEditActivity.lunchActivity(host, fromCar, isGroup, carId);
        return Robolectric.buildActivity(OrderEditActivity.class, next(host)).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Answers the screen that the order form started for a result, by tapping its first row. */
    private static void pick(OrderEditActivity form, Class<? extends Activity> type) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        // Checks that the form started the expected screen for a result, before that screen is
        // built from the same intent.
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(type, started.intent).setup().get();
        RecyclerView rv = screen.findViewById(R.id.recyclerView);
        // The rows load in the background, so the first row is tapped only once the list has
        // items.
        TestBackend.idleUntil(() -> count(rv) > 0);
        tap(row(rv, 0));
        assertTrue(screen.isFinishing());
        // Hands the picked screen's result code and data back to the form, as the system does when
        // a started screen finishes.
        shadowOf(form).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /**
     * Depth-first search for the first view of type that shows exactly text, or any view of type
     * when text is null. A text may be given only when type is TextView or a subclass, because the
     * view is cast. Returns null when nothing matches.
     */
    private static View find(View v, Class<?> type, String text) {
        if (type.isInstance(v) && (text == null || ((TextView) v).getText().toString().equals(text))) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), type, text);
            if (f != null) return f;
        }
        return null;
    }

    private static void courier(OrderEditActivity form, int i) throws Exception {
        tap(form.findViewById(R.id.ll_selected_trans_type));
        // The picker is read as the latest dialog right after the tap, so this assumes the dialog
        // is shown synchronously.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) find(picker.getWindow().getDecorView(), NumberPicker.class, null)).setValue(i);
        // The wheel was set with setValue, which reports no change. The chosen index reaches the
        // form only through this 确定 tap.
        tap(find(picker.getWindow().getDecorView(), TextView.class, "确定"));
    }

    @Test
    public void anOrderFromTheCartTakesAddressCouponAndCourierAndOpensPayment() throws Exception {
        TestBackend.login("13800138000");
        // Two of product 1041 go into this user's cart. The form, opened with fromCar true and no
        // cart id, then shows a payable amount of 138.00.
        TestBackend.post(A + "shoppingCart/addProIntoCart", who("\"pro_id\":\"1041\",\"count\":2,"));
        OrderEditActivity form = open(true, false, null);
        TestBackend.idleUntil(() -> text(form, R.id.tv_shi_money).equals("应付:138.00元"));
        assertEquals("1张可用", text(form, R.id.tv_allow_coupons));
        // Submitting before a courier is chosen is refused with a toast, and no order is created.
        tap(form.findViewById(R.id.tv_to_create_order));
        assertEquals("请选择快递方式", ShadowToast.getTextOfLatestToast());

        tap(form.findViewById(R.id.ll_address_content));
        pick(form, MeAddressListActivity.class);
        // The picked address arrives through onActivityResult and then updates in the background,
        // hence the wait on the user info line.
        TestBackend.idleUntil(() -> text(form, R.id.tv_user_info).startsWith("张三"));

        // Courier index 1 adds 26.00 of freight, so the payable amount becomes 138.00 + 26.00 =
        // 164.00.
        courier(form, 1);
        assertEquals("中通快递", text(form, R.id.tv_kd_name));
        assertEquals("￥ 26.00", text(form, R.id.tv_yf_money));
        assertEquals("应付:164.00元", text(form, R.id.tv_shi_money));

        tap(form.findViewById(R.id.tv_allow_coupons));
        pick(form, MeMyCouponActivity.class);
        // The picked coupon takes 10 off: 164.00 − 10 = 154.00.
        TestBackend.idleUntil(() -> text(form, R.id.tv_shi_money).equals("应付:154.00元"));
        assertEquals("已优惠10.0元", text(form, R.id.tv_jian_money));

        ((TextView) form.findViewById(R.id.et_bz)).setText("放门口");
        tap(form.findViewById(R.id.tv_to_create_order));
        // The form closes itself once the order is created. The intent it starts next is the
        // payment screen.
        TestBackend.idleUntil(form::isFinishing);
        Intent pay = next(form);
        assertEquals(PayTypeSelectActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("154.00", pay.getExtras().getString("payMoney"));
        String no = pay.getExtras().getString("OrderNo");
        // Reads the created order back by its number, proving that the total, note and courier
        // were sent with it.
        JsonObject order = JsonParser.parseString(TestBackend.post(A + "order/getOrderDetailInfo", who("\"order_no\":\"" + no + "\","))).getAsJsonObject()
                .getAsJsonObject("result");
        assertEquals("154", order.get("total_amount").getAsString());
        assertEquals("放门口", order.get("remark").getAsString());
        assertEquals("中通快递", order.get("post_mode").getAsString());
    }

    @Test
    public void aGroupBuyAsksForAnAddressThenACourierAndOpensPayment() throws Exception {
        TestBackend.login("13900139000");
        // The group cart call answers with the new cart id as its result. That id is passed as
        // carId, with fromCar false and isGroup true.
        String cartId = JsonParser.parseString(TestBackend.post(A + "shoppingcart/addGroupProIntoCart", who("\"pro_id\":\"1031\",\"count\":1,")))
                .getAsJsonObject().get("result").getAsString();
        OrderEditActivity form = open(false, true, cartId);
        TestBackend.idleUntil(() -> text(form, R.id.tv_shi_money).equals("应付:26.00元"));
        // This user has no address yet, so the first check to fail is the address one.
        tap(form.findViewById(R.id.tv_to_create_order));
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        // Adds an address through the backend so the address list has a row to pick.
        TestBackend.post(A + "Address/addAddress", who("\"rec_name\":\"李四\",\"mobile\":\"13900139000\",\"province\":\"北京市\",\"city\":\"北京市\",\"area\":\"海淀区\",\"address\":\"中关村1号\","));
        tap(form.findViewById(R.id.ll_address_content));
        pick(form, MeAddressListActivity.class);
        TestBackend.idleUntil(() -> text(form, R.id.tv_user_info).startsWith("李四"));
        tap(form.findViewById(R.id.tv_to_create_order));
        // With an address but no courier, the next check fails. The checks therefore run address
        // first, then courier.
        assertEquals("请选择快递方式", ShadowToast.getTextOfLatestToast());
        courier(form, 0);
        // Courier index 0 adds 24.00 of freight here: 26.00 + 24.00 = 50.00.
        assertEquals("应付:50.00元", text(form, R.id.tv_shi_money));
        tap(form.findViewById(R.id.tv_to_create_order));
        TestBackend.idleUntil(form::isFinishing);
        Intent pay = next(form);
        // fromGoodsType tells the payment screen that this is a group order.
        assertEquals("group", pay.getExtras().getString("fromGoodsType"));
        assertEquals("50.00", pay.getExtras().getString("payMoney"));
    }
}
