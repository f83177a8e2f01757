/*
 * Walks a cleaning booking from the service info screen through the booking form and the order
 * confirmation to the WeChat payment request. It also checks the price rules, the time wheels and
 * the order list. The booking form is reached only through the intent that HomeIconCleanerActivity
 * starts, so each form test begins with bookingScreen. Wheel dialogs are driven with the
 * ServiceSteps helpers picker, wheels, turn and confirm. Results are checked on screen and also by
 * querying the backend with the session from setUp. WeChat is absent under the test runner, so
 * every payment attempt ends in the not-installed toast.
 */
package ljt.com.ypsq.ui.act.ypsq;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelpay.PayResp;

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
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.utils.DateUtils;
import ljt.com.ypsq.wxapi.WXPayEntryActivity;

import static ljt.com.ypsq.ui.act.ypsq.ServiceSteps.confirm;
import static ljt.com.ypsq.ui.act.ypsq.ServiceSteps.picker;
import static ljt.com.ypsq.ui.act.ypsq.ServiceSteps.row;
import static ljt.com.ypsq.TestBackend.tap;
import static ljt.com.ypsq.ui.act.ypsq.ServiceSteps.text;
import static ljt.com.ypsq.ui.act.ypsq.ServiceSteps.turn;
import static ljt.com.ypsq.ui.act.ypsq.ServiceSteps.wheels;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J33 (book cleaning) and J31 (my cleaning orders). */
@RunWith(RobolectricTestRunner.class)
public class ServiceCleaningJobsTest {

    /**
     * Logs in so that MyApplication.telephone and token are set; the tests pass both to the
     * backend themselves.
     */
    @Before
    public void setUp() throws Exception {
        TestBackend.get();
        TestBackend.login("13800138000");
    }

    private static String shown(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Builds the booking form from the intent the info screen fires, so any extras that intent
     * carries reach the form just as they would in the app.
     */
    private static SureCleanerActivity bookingScreen() throws Exception {
        HomeIconCleanerActivity info = Robolectric.buildActivity(HomeIconCleanerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeIconCleanerActivity.class)).setup().get();
        tap(info.findViewById(R.id.bt_to_sure));
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(SureCleanerActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SureCleanerActivity.class, next).setup().get();
    }

    /** Picks the service type at the wheel rows given. */
    private static void serviceType(SureCleanerActivity sure, int type, int quantity) throws Exception {
        tap(sure.findViewById(R.id.tv_service_type));
        Dialog d = picker(null);
        // type and quantity are wheel row indexes, not values: type 0 is hourly, where quantity
        // row 1 is 4 hours and row 3 is 6 hours; type 1 is by area, where row 2 is 30 m².
        turn(wheels(d).get(0), type);
        turn(wheels(d).get(1), quantity);
        confirm(d);
    }

    @Test
    public void aBookingCreatesAnUnpaidOrderAndAsksWeChat() throws Exception {
        SureCleanerActivity sure = bookingScreen();
        // Each press of next is rejected with a toast naming the first missing field, in the order
        // address, service type, time.
        tap(sure.findViewById(R.id.tv_next));
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        tap(sure.findViewById(R.id.tv_address));
        Intent pick = shadowOf(sure).getNextStartedActivity();
        assertEquals(MeAddressListActivity.class.getName(), pick.getComponent().getClassName());
        // The address is fetched from the backend and handed back as if the address list had
        // returned it, answering the pick with request code 1025.
        String list = TestBackend.post("/app/public/index.php/index/Address/getAddressInfo", "{\"telephone\":\""
                + MyApplication.telephone + "\",\"token\":\"" + MyApplication.token + "\"}");
        ListData address = new Gson().fromJson(JsonParser.parseString(list).getAsJsonObject()
                .getAsJsonArray("result").get(0), ListData.class);
        shadowOf(sure).receiveResult(pick, 1025, new Intent().putExtra("data", address));
        tap(sure.findViewById(R.id.tv_next));
        assertEquals("请选择服务类型", ShadowToast.getTextOfLatestToast());

        // 4 hours at 40 is 160, and tapping the detergent option adds 5 an hour, 20, for a total
        // of 180.
        serviceType(sure, 0, 1);
        tap(sure.findViewById(R.id.tv_service_other));
        assertEquals("￥180", shown(sure, R.id.tv_totle_money));
        tap(sure.findViewById(R.id.tv_next));
        assertEquals("请选择服务时间", ShadowToast.getTextOfLatestToast());

        tap(sure.findViewById(R.id.tv_service_time));
        confirm(picker(null));
        // Confirming the time wheels untouched gives today's date from getFetureDate(0) at the
        // first hour and minute, 08:00.
        String time = DateUtils.getFetureDate(0) + " 08:00";
        assertEquals(time, shown(sure, R.id.tv_service_time));
        tap(sure.findViewById(R.id.tv_next));
        // Next starts the confirmation screen asynchronously, so the test waits for the started
        // intent before reading it.
        TestBackend.idleUntil(() -> shadowOf(sure).peekNextStartedActivity() != null);
        Intent confirmIntent = shadowOf(sure).getNextStartedActivity();
        PayCleannerOrderActivity pay = Robolectric.buildActivity(PayCleannerOrderActivity.class, confirmIntent).setup().get();
        assertEquals("保洁费用(4小时)", shown(pay, R.id.tv_clenner_key));
        assertEquals("￥20", shown(pay, R.id.tv_other_money));
        ((TextView) pay.findViewById(R.id.et_content)).setText("带梯子");
        tap(pay.findViewById(R.id.tv_next));
        // Paying first creates the order, shown by the order-created toast, and then fails at
        // WeChat; the wait ends on the later toast, and showedToast checks that the earlier one
        // appeared too.
        TestBackend.idleUntil(() -> "你没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowToast.showedToast("订单已生成"));

        // The stored order must carry the chosen time, the amount 180, the unpaid status and the
        // remark typed on the confirmation screen.
        String orders = TestBackend.post("/api/public/index.php/user/serorder/getOrders", "{\"telephone\":\""
                + MyApplication.telephone + "\",\"token\":\"" + MyApplication.token + "\"}");
        assertTrue(orders, orders.contains("\"ser_time\":\"" + time + "\"") && orders.contains("\"amount\":\"180\"")
                && orders.contains("\"order_status\":\"待付款\"") && orders.contains("\"remark\":\"带梯子\""));
    }

    @Test
    public void thePriceIs40AnHourPlus5ForDetergentOr3ASquareMetre() throws Exception {
        SureCleanerActivity sure = bookingScreen();
        View detergent = sure.findViewById(R.id.ll_selected_is_other);
        // Quantity row 3 is 6 hours, so 6*40 = 240; detergent at 5 an hour adds 30, for 270.
        serviceType(sure, 0, 3);
        assertEquals("40元/小时*6小时", shown(sure, R.id.tv_service_type));
        assertEquals("￥240", shown(sure, R.id.tv_totle_money));
        assertEquals(View.VISIBLE, detergent.getVisibility());
        tap(sure.findViewById(R.id.tv_service_other));
        assertEquals("￥270", shown(sure, R.id.tv_totle_money));
        assertEquals("包含清洁剂30元", shown(sure, R.id.tv_other_money));

        // Type row 1 is priced by area, and quantity row 2 is 30 m², so 30*3 = 90. Switching to
        // area hides the detergent option and resets its amount to 0, even though it was switched
        // on before.
        serviceType(sure, 1, 2);
        assertEquals("3元/平米*30平米", shown(sure, R.id.tv_service_type));
        assertEquals("￥90", shown(sure, R.id.tv_totle_money));
        assertEquals("包含清洁剂0元", shown(sure, R.id.tv_other_money));
        assertEquals(View.GONE, detergent.getVisibility());
    }

    @Test
    public void theTimeIsOneOfTheNext30DaysFrom08To18() throws Exception {
        SureCleanerActivity sure = bookingScreen();
        tap(sure.findViewById(R.id.tv_service_time));
        Dialog d = picker(null);
        // The wheels are day, hour and minute: 30 days from today, the hours 08 to 18, and 60
        // minutes.
        NumberPicker days = wheels(d).get(0), hours = wheels(d).get(1), minutes = wheels(d).get(2);
        assertEquals(30, days.getDisplayedValues().length);
        assertArrayEquals(new String[]{"08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18"}, hours.getDisplayedValues());
        assertEquals(60, minutes.getDisplayedValues().length);
        // The last day row is 29 and the last hour row, 10, is 18; minute row 5 is 05.
        turn(days, 29);
        turn(hours, 10);
        turn(minutes, 5);
        confirm(d);
        assertEquals(DateUtils.getFetureDate(29) + " 18:05", shown(sure, R.id.tv_service_time));
    }

    @Test
    public void myOrdersListTheBookingsAndAnUnpaidOneAsksWeChat() throws Exception {
        // An area order of 20 m² is created directly through the backend so that the list has a
        // known first row, whose total is 20*3 = 60.
        TestBackend.post("/api/public/index.php/user/serorder/makeOrder", "{\"telephone\":\"" + MyApplication.telephone
                + "\",\"token\":\"" + MyApplication.token + "\",\"mobile\":\"13800138000\",\"ser_time\":\"2030-01-02 09:30\","
                + "\"address\":\"望京街1号\",\"type\":\"2\",\"quantity\":\"20\",\"cleaning_agent_count\":\"0\",\"remark\":\"\"}");
        CleannerOrderListActivity list = Robolectric.buildActivity(CleannerOrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CleannerOrderListActivity.class)).setup().get();
        RecyclerView orders = list.findViewById(R.id.recycle_view);
        // The wait needs both a row and an order number on its first item, so the row bound below
        // shows loaded data.
        TestBackend.idleUntil(() -> orders.getAdapter().getItemCount() > 0
                && ((ListData) ((com.chad.library.adapter.base.BaseQuickAdapter) orders.getAdapter()).getItem(0)).order_no != null);
        View first = row(orders, 0);
        assertEquals("服务时间:2030-01-02 09:30", text(first, R.id.tv_service_time_item));
        assertEquals("总计:60元", text(first, R.id.tv_order_amount));
        View status = first.findViewById(R.id.tv_order_status);
        assertEquals("待付款", ((TextView) status).getText().toString());
        // An unpaid status is shown unselected, and the status itself is the button that asks
        // WeChat to pay.
        assertFalse(status.isSelected());
        tap(status);
        TestBackend.idleUntil(() -> "你没有安装微信".equals(ShadowToast.getTextOfLatestToast()));

        // A response with errCode 0 delivered to WXPayEntryActivity is what produces the success
        // toast; that activity is built directly because no real WeChat callback arrives.
        PayResp paid = new PayResp();
        paid.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }
}
