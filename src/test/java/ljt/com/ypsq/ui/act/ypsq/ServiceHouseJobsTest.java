/*
 * Checks the home icons and the housing services. These are the property bill for a picked house
 * and its payment request, a bill that is already paid, the fee history, rentals filtered by city
 * and the shop's pickup points. Each screen is started either from a plain intent or from the
 * intent the previous screen started. Lists are read only once the backend has filled them. A
 * location is picked through a chain of wheel dialogs, one per level, driven by the ServiceSteps
 * helpers, and each confirm opens the next level's dialog.
 */
package ljt.com.ypsq.ui.act.ypsq;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.TestBackend;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.ui.act.aMainActivity;

import static ljt.com.ypsq.ui.act.ypsq.ServiceSteps.confirm;
import static ljt.com.ypsq.ui.act.ypsq.ServiceSteps.picker;
import static ljt.com.ypsq.ui.act.ypsq.ServiceSteps.row;
import static ljt.com.ypsq.TestBackend.tap;
import static ljt.com.ypsq.ui.act.ypsq.ServiceSteps.text;
import static ljt.com.ypsq.ui.act.ypsq.ServiceSteps.turn;
import static ljt.com.ypsq.ui.act.ypsq.ServiceSteps.wheels;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J34 (property fee), J30 (fee history), J36 (rentals) and J37 (pickup points). */
@RunWith(RobolectricTestRunner.class)
public class ServiceHouseJobsTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.get();
        TestBackend.login("13800138000");
    }

    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Waits for exactly rows items rather than any, so a list holding extra rows does not satisfy
     * the wait.
     */
    private static RecyclerView filled(Activity a, int id, int rows) throws Exception {
        RecyclerView list = a.findViewById(id);
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    @Test
    public void theHomeIconsOpenTheServiceScreens() throws Exception {
        aMainActivity main = Robolectric.buildActivity(aMainActivity.class).setup().get();
        RecyclerView icons = main.findViewById(R.id.recycler_view_icon);
        // Icon i sits at row i+1 of the recycler, and a null entry is an icon the test does not
        // follow.
        Class<?>[] screens = {HomeIconRepairMessageActivity.class, HomeIconCleanerActivity.class, HomeIconPayHouseActivity.class,
                null, HomeIconHouseActivity.class, HomeIconWareHouseActivity.class};
        for (int i = 0; i < screens.length; i++) {
            if (screens[i] != null) {
                tap(row(icons, i + 1));
                Intent next;
                // Started intents that have no component are skipped until the explicit screen
                // intent for this tap turns up.
                do {
                    next = shadowOf(main).getNextStartedActivity();
                } while (next.getComponent() == null);
                assertEquals(screens[i].getName(), next.getComponent().getClassName());
            }
        }
    }

    @Test
    public void theHouseBillIsShownAndPayingCreatesAnOrderAndAsksWeChat() throws Exception {
        HomeIconPayHouseActivity house = start(HomeIconPayHouseActivity.class);
        tap(house.findViewById(R.id.tv_location));
        // The first confirm takes the default city. The community, building and house dialogs then
        // each open from the previous confirm and are confirmed at row 0, which gives 101室.
        Dialog d = picker(null);
        confirm(d);
        for (int i = 0; i < 3; i++) {
            confirm(d = picker(d));
        }
        assertEquals("101室", shown(house, R.id.tv_house_code));
        tap(house.findViewById(R.id.bt_to_sure));
        // The bill screen is started once the backend has returned the house's bill, so the test
        // waits for it.
        TestBackend.idleUntil(() -> shadowOf(house).peekNextStartedActivity() != null);
        SurePaymentHouseActivity bill = Robolectric.buildActivity(SurePaymentHouseActivity.class,
                shadowOf(house).getNextStartedActivity()).setup().get();
        assertEquals("望京花园-1号楼-101室", shown(bill, R.id.tv_address));
        assertEquals("欠费", shown(bill, R.id.tv_pay_statues));
        // The amount to pay and the amount payable both show the full 1602 owed.
        assertEquals("1602元", shown(bill, R.id.tv_should_pay));
        assertEquals("1602元", shown(bill, R.id.tv_to_pay));
        assertEquals("去缴费", shown(bill, R.id.tv_to_pay_sure));
        tap(bill.findViewById(R.id.tv_to_pay_sure));
        TestBackend.idleUntil(() -> "你没有安装微信".equals(ShadowToast.getTextOfLatestToast()));

        // another community, then the house field before a building: no house of the old building is offered
        tap(house.findViewById(R.id.tv_xiaoqu));
        // picker is passed the previous dialog so that it yields the community dialog opened after
        // it; row 1 is a different community.
        d = picker(d);
        turn(wheels(d).get(0), 1);
        confirm(d);
        // The building dialog that follows is dismissed unanswered, so tapping the house field
        // must open nothing new and the latest dialog stays the dismissed one.
        d = picker(d);
        d.dismiss();
        tap(house.findViewById(R.id.tv_house_code));
        assertSame(d, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aPaidBillCannotBePaidAgain() throws Exception {
        // Queries the bills of house H0101 directly; entry 1 of result is the paid one, and it is
        // passed in as the listData extra.
        String bills = TestBackend.post("/app/public/index.php/index/Expenses/getExpenses",
                "{\"community_code\":\"C001\",\"building_code\":\"B01\",\"house_code\":\"H0101\"}");
        ListData paid = new Gson().fromJson(JsonParser.parseString(bills).getAsJsonObject().getAsJsonArray("result").get(1), ListData.class);
        Bundle extras = new Bundle();
        extras.putSerializable("listData", paid);
        SurePaymentHouseActivity bill = Robolectric.buildActivity(SurePaymentHouseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SurePaymentHouseActivity.class).putExtras(extras)).setup().get();
        assertEquals("已缴费", shown(bill, R.id.tv_pay_statues));
        View button = bill.findViewById(R.id.tv_to_pay_sure);
        assertEquals("已缴费", ((TextView) button).getText().toString());
        // A paid bill is marked both by the button's text and by its selected flag.
        assertTrue(button.isSelected());
    }

    @Test
    public void theFeeHistoryShowsOwedAndPaidBills() throws Exception {
        MePayHouseHistoryActivity history = start(MePayHouseHistoryActivity.class);
        // The history of the logged-in user holds one owed bill and one paid bill, in that order.
        RecyclerView list = filled(history, R.id.recycler_view, 2);
        View owed = row(list, 0), paid = row(list, 1);
        assertEquals("2024年物业费", text(owed, R.id.tv_title));
        assertEquals("欠费", text(owed, R.id.tv_pay_status));
        // Owed rows label the amount as payable and show the pay button; paid rows label it as
        // paid, add the pay time and hide the button.
        assertEquals("应付:1602", text(owed, R.id.tv_should_money));
        assertEquals(View.VISIBLE, owed.findViewById(R.id.tv_owe_money).getVisibility());
        assertEquals("已缴费", text(paid, R.id.tv_pay_status));
        assertEquals("实付:1602", text(paid, R.id.tv_should_money));
        assertEquals("付款时间:2023-01-15", text(paid, R.id.tv_pay_time));
        assertEquals(View.GONE, paid.findViewById(R.id.tv_owe_money).getVisibility());
        // The pay button hands the row's bill to the bill screen as the listData extra.
        tap(owed.findViewById(R.id.tv_owe_money));
        Intent pay = shadowOf(history).getNextStartedActivity();
        assertEquals(SurePaymentHouseActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("P2024", ((ListData) pay.getSerializableExtra("listData")).project_code);
    }

    @Test
    public void rentalsOfThePickedCityWithTheirTypesAndADateInSecondsOrMilliseconds() throws Exception {
        HomeIconHouseActivity rentals = start(HomeIconHouseActivity.class);
        RecyclerView list = filled(rentals, R.id.recyclerView, 1);
        // Both sides format dates in the JVM's default time zone, so the assertions hold in any
        // zone.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        View beijing = row(list, 0);
        assertEquals("望京花园1号楼102室", text(beijing, R.id.tv_item_address));
        assertEquals("整租", text(beijing, R.id.tv_item_type));
        assertEquals("两室一厅   89㎡    物业直租", text(beijing, R.id.tv_item_rest));
        // The test name allows the date to arrive in seconds or milliseconds; either way it must
        // display as the day of the millisecond value.
        assertEquals(day.format(new Date(1714521600000L)), text(beijing, R.id.item_time));

        tap(rentals.findViewById(R.id.tvToolRight));
        Dialog d = picker(null);
        // Row 2 of the city wheel is the city whose name the toolbar then shows.
        turn(wheels(d).get(0), 2);
        confirm(d);
        assertEquals("上海市", shown(rentals, R.id.tvToolRight));
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 2 && text(row(list, 0), R.id.tv_item_type).equals("合租"));
        // A fresh holder is bound to row 0 and then reused for row 1, which has no type or date;
        // binding row 1 must clear the values left by row 0.
        RecyclerView.ViewHolder recycled = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(recycled, 0);
        View shanghai = recycled.itemView;
        assertEquals("主卧   25㎡    房东直租", text(shanghai, R.id.tv_item_rest));
        assertEquals(day.format(new Date(1717200000000L)), text(shanghai, R.id.item_time));
        list.getAdapter().bindViewHolder(recycled, 1);
        assertEquals("a recycled row keeps no type or date", "", text(shanghai, R.id.tv_item_type) + text(shanghai, R.id.item_time));
    }

    @Test
    public void pickupPointsOfTheShop() throws Exception {
        // Pickup points are fetched for the shop id held in MyApplication.bisId, so the test sets
        // it first.
        MyApplication.bisId = "1";
        RecyclerView list = filled(start(HomeIconWareHouseActivity.class), R.id.recyclerView, 1);
        View point = row(list, 0);
        assertEquals("自提点名称: 望京自提点", text(point, R.id.tv_name));
        assertEquals("自提点地址: 望京街10号一层", text(point, R.id.tv_item_address));
        assertEquals("联系人: 李经理", text(point, R.id.tv_item_name));
        assertEquals("13300133000", text(point, R.id.tv_tel));
    }
}
