/*
 * Tests the payment-method screen and the result screen. Each test logs in, creates an order with
 * ShopUi.order and opens PayTypeSelectActivity through lunchActivity. A WeChat payment is finished
 * by handing a PayResp straight to WXPayEntryActivity. Alipay outcomes are checked by posting
 * result strings to PayUtils' internal handler. The result screen is built from the intent the
 * payment screen starts, and its buttons are judged by the intent each one starts.
 */
package ljt.com.ypsq.ui.act.ypsq;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.TestBackend;
import ljt.com.ypsq.ShopUi;
import ljt.com.ypsq.ui.act.aMainActivity;
import ljt.com.ypsq.wxapi.WXPayEntryActivity;
import ljt.zyzy.com.payutilslibrary.paytype.IPayResultListener;
import ljt.zyzy.com.payutilslibrary.paytype.PayType;
import ljt.zyzy.com.payutilslibrary.paytype.PayUtils;

import static ljt.com.ypsq.ShopUi.next;
import static ljt.com.ypsq.TestBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18 (pay an order by WeChat or Alipay) and J19 (the result screen and its buttons). */
@RunWith(RobolectricTestRunner.class)
public class ShopPayJobsTest {
    @Before
    public void setUp() throws Exception {
        TestBackend.get();
        TestBackend.login("13800138000");
    }

    private static PayTypeSelectActivity open(String orderNo, String money, boolean group) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PayTypeSelectActivity.lunchActivity(host, orderNo, money, group);
        return Robolectric.buildActivity(PayTypeSelectActivity.class, next(host)).setup().get();
    }

    /** WeChat answers the pay request (type 5) with the code. */
    private static void wechatAnswers(int errCode) {
        // Under the WeChat SDK, 0 means success and -2 means the user cancelled, which is how
        // these tests use it.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // A fresh entry activity delivers the answer. The test expects it to reach the payment
        // screen still waiting, not the one it builds.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void wechatPayIsHandedOutAndOnlyItsAnswerDecidesTheResultScreen() throws Exception {
        // The app's WeChat id must equal the backend's WX_APP_ID.
        assertEquals(ljt.com.ypsq.backend.BackendServer.WX_APP_ID, MyApplication.wxAppId);
        PayTypeSelectActivity pay = open(ShopUi.order(false, "1021", 1, "10"), "29.80", false);
        assertEquals("实付:29.80", text(pay, R.id.tv_totle_money));
        // Alipay is selected by default, and choosing WeChat clears that selection.
        assertTrue(pay.findViewById(R.id.tv_selected_zhi).isSelected());
        tap(pay.findViewById(R.id.tv_selected_wei));
        assertFalse(pay.findViewById(R.id.tv_selected_zhi).isSelected());
        tap(pay.findViewById(R.id.bt_to_pay));
        // WeChat is not installed under Robolectric, so the request ends in this toast. The screen
        // stays open, waiting for an answer.
        TestBackend.idleUntil(() -> "你没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());

        // A cancel shows its toast, closes the payment screen and starts the failure screen.
        wechatAnswers(-2);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        Intent failed = next(pay);
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, failed).setup().get();
        assertEquals("支付失败，请重试", text(result, R.id.tv_state_value));
        tap(result.findViewById(R.id.tv_home));
        assertEquals(aMainActivity.class.getName(), next(result).getComponent().getClassName());

        // A group order this time, 57.90 payable, paid successfully through WeChat.
        PayTypeSelectActivity again = open(ShopUi.order(true, "1061", 1, "18"), "57.90", true);
        tap(again.findViewById(R.id.tv_selected_wei));
        tap(again.findViewById(R.id.bt_to_pay));
        TestBackend.idleUntil(() -> "你没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
        wechatAnswers(0);
        PayResultActivity paid = Robolectric.buildActivity(PayResultActivity.class, next(again)).setup().get();
        assertEquals("支付成功", text(paid, R.id.tv_state_value));
        tap(paid.findViewById(R.id.tv_order));
        Intent orders = next(paid);
        assertEquals(MeOrderListActivity.class.getName(), orders.getComponent().getClassName());
        // from false makes the order list show group orders, matching the shop flag of
        // MeOrderListActivity.lunchActivity.
        assertFalse("a group order opens the group orders", orders.getExtras().getBoolean("from"));
    }

    @Test
    public void alipayIsUnpaidAndEndsOnTheFailureScreen() throws Exception {
        PayTypeSelectActivity pay = open(ShopUi.order(false, "1021", 1, "10"), "29.80", false);
        // With Alipay left selected, the payment ends unpaid, the screen finishes and the failure
        // screen follows.
        tap(pay.findViewById(R.id.bt_to_pay));
        TestBackend.idleUntil(pay::isFinishing);
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, next(pay)).setup().get();
        assertEquals("支付失败，请重试", text(result, R.id.tv_state_value));
    }

    @Test
    public void alipayResultCodes() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> outcomes = new ArrayList<>();
        PayUtils utils = PayUtils.getInstance(host).setIPayResultListener(new IPayResultListener() {
            @Override
            public void onPaySuccess(PayType type, String result) {
                outcomes.add("paid");
            }

            @Override
            public void onPayError(PayType type, String result) {
                outcomes.add("failed " + ShadowToast.getTextOfLatestToast());
            }
        });
        // mHandler is private, so reflection is used to reach the handler that receives Alipay's
        // result.
        Field f = PayUtils.class.getDeclaredField("mHandler");
        f.setAccessible(true);
        Handler handler = (Handler) f.get(utils);
        for (String code : new String[]{"9000", "8000", "4000", "5000", "6002", "6001"}) {
            // Message what 1 carries a result string in Alipay's key={value} form. Only
            // resultStatus differs between messages.
            handler.sendMessage(Message.obtain(handler, 1, "resultStatus={" + code + "};memo={};result={}"));
            // Idles 800 ms of looper time so that each message and any delayed work are handled
            // before the next message is sent.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        }
        // 9000 and 8000 count as paid. 4000 and 6001 fail with the same toast, while 5000 and 6002
        // each have their own. onPayError reads the latest toast, so the toast is already shown
        // when the listener runs.
        assertEquals("[paid, paid, failed 订单支付失败, failed 重复请求, failed 网络连接出错, failed 订单支付失败]", outcomes.toString());
    }
}
