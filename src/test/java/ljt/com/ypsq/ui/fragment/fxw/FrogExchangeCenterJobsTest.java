/*
 * Robolectric tests for the exchange center fragment, attached to a bare FragmentActivity by host.
 * The first test reads today's price and both order books and opens the trade and publish screens.
 * It then checks that the requested amount refreshes only after a full minute of simulated time.
 * The second test registers a new member through the backend. It shows that the left header button
 * is gated first by a verification dialog and, once the member is verified, by an account dialog.
 * Member fields on MyApplication are set before the fragment is created.
 */
package ljt.com.ypsq.ui.fragment.fxw;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.TestBackend;
import ljt.com.ypsq.ui.act.fxw.PersionalMessageActivity;
import ljt.com.ypsq.ui.act.fxw.PublicOrderActivity;
import ljt.com.ypsq.ui.act.fxw.ToChangeActivity;

import static ljt.com.ypsq.TestBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J44: the exchange center, hosted by its caller. */
@RunWith(RobolectricTestRunner.class)
public class FrogExchangeCenterJobsTest {

    @Before
    public void setUp() {
        TestBackend.get();
    }

    /**
     * Adds the fragment to android.R.id.content with commitNow, so its view exists once this
     * returns.
     */
    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }


    /** The row view of the order with this id, once the list shows it. */
    private static View row(final RecyclerView list, final String id) throws Exception {
        // A one-element array lets the lambda pass the found view back out.
        final View[] found = new View[1];
        TestBackend.idleUntil(() -> {
            // Measuring and laying out on every poll makes the list's children reflect whatever
            // items have loaded so far.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                View v = list.getChildAt(i);
                // Each child is mapped back to its adapter item by position and matched on the
                // order id.
                ljt.com.ypsq.model.fxw.bean.OrderBean b = (ljt.com.ypsq.model.fxw.bean.OrderBean)
                        ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getItem(list.getChildAdapterPosition(v));
                if (b.getId().equals(id)) {
                    found[0] = v;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void marketAndOrderBooksShowAndRowsOpenTheTradeScreens() throws Exception {
        MyApplication.userId = 1001;
        MyApplication.telephone = "13800138000";
        ChangeCenterFragment fragment = new ChangeCenterFragment();
        FragmentActivity activity = host(fragment);
        View root = fragment.getView();
        // The price starts empty and fills in when the backend answers.
        TestBackend.idleUntil(() -> !text(root, R.id.tv_toDayPrice).isEmpty());
        assertEquals("1.1", text(root, R.id.tv_toDayPrice));

        RecyclerView list = root.findViewById(R.id.recyclerView);
        // Order 4 is on the tab shown first. Its phone number is masked in the middle.
        View buyRow = row(list, "4");
        assertEquals("139****9000", text(buyRow, R.id.phone_u_tv));
        assertEquals("1", text(buyRow, R.id.order_price_tv));
        assertEquals("出售", text(buyRow, R.id.dh_tv));
        // The row's action opens the trade screen with isType false and this order's id.
        tap(buyRow.findViewById(R.id.dh_tv));
        TestBackend.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent sell = shadowOf(activity).getNextStartedActivity();
        assertEquals(ToChangeActivity.class.getName(), sell.getComponent().getClassName());
        assertFalse(sell.getExtras().getBoolean("isType"));
        assertEquals("4", sell.getExtras().getString("orderId"));

        TabLayout tabs = root.findViewById(R.id.tabLayout);
        // Selecting the second tab switches the same list to the other book, where order 2 carries
        // the other action label.
        tabs.getTabAt(1).select();
        View sellRow = row(list, "2");
        assertEquals("138****8000", text(sellRow, R.id.phone_u_tv));
        assertEquals("收购", text(sellRow, R.id.dh_tv));

        // For member 1001 the left header button opens the publish-order screen, with no gate
        // dialog first.
        tap(root.findViewById(R.id.tv_tLeftText));
        TestBackend.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(PublicOrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Records the requested amount, then posts an exchange of number 9 straight to the
        // backend.
        double sought = Double.parseDouble(text(root, R.id.tv_requestByNum));
        TestBackend.post("/frog/v1/setexchangecheck", "{\"memberid\":1001,\"transaction\":\"123456\",\"price\":\"0.9\",\"number\":\"9\"}");
        // At 59 seconds the figure is unchanged. One more second lets the refresh run, and the
        // figure then grows by exactly the posted 9.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals(sought, Double.parseDouble(text(root, R.id.tv_requestByNum)), 0.001);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestBackend.idleUntil(() -> Double.parseDouble(text(root, R.id.tv_requestByNum)) == sought + 9);
    }

    /**
     * Returns the first fragment holding a live dialog, or null.
     */
    private static DialogFragment dialog(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    @Test
    public void theGateAsksForVerificationThenForAnAccount() throws Exception {
        String phone = "13700137044";
        // Requests an SMS code, then signs in with the code the test backend stored for that
        // number. The reply's data.id becomes the member id.
        TestBackend.post("/frog/v1/frogsendMessage", "{\"mobile\":\"" + phone + "\"}");
        String reply = TestBackend.post("/frog/v1/frogsignin", "{\"mobile\":\"" + phone + "\",\"invitation_code\":\"\",\"verifyCode\":\""
                + TestBackend.get().smsCode(phone) + "\"}");
        MyApplication.userId = JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data").get("id").getAsInt();
        MyApplication.telephone = phone;
        ChangeCenterFragment fragment = new ChangeCenterFragment();
        FragmentActivity activity = host(fragment);
        View left = fragment.getView().findViewById(R.id.tv_tLeftText);

        // For an unverified member the button raises the verification dialog, and confirming it
        // opens the personal-details screen.
        tap(left);
        TestBackend.idleUntil(() -> dialog(activity) != null);
        DialogFragment gate = dialog(activity);
        assertEquals("您还没完成身份认证", ((TextView) gate.getDialog().findViewById(R.id.common_dialog_content)).getText().toString());
        tap(gate.getDialog().findViewById(R.id.btn_yes));
        assertEquals(PersionalMessageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Verifying the member at the backend moves the gate on to its account step.
        TestBackend.post("/frog/v1/frogauthentication", "{\"name\":\"李四\",\"idcard\":\"110105199202023456\",\"mobile\":\"" + phone + "\"}");
        tap(left);
        TestBackend.idleUntil(() -> dialog(activity) != null);
        assertEquals("您还没有账户", ((TextView) dialog(activity).getDialog().findViewById(R.id.common_dialog_content)).getText().toString());
        tap(dialog(activity).getDialog().findViewById(R.id.btn_yes));
        // Confirming the account dialog starts no activity.
        assertTrue("添加账户 opens nothing", shadowOf(activity).getNextStartedActivity() == null);
    }
}
