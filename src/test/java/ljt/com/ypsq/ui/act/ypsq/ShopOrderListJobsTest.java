/*
 * Tests the order lists, the order detail, the row actions and the review of a bought item against
 * TestBackend. open builds MeOrderListActivity through lunchActivity with a shop flag and a
 * starting tab. tab finds each tab's list through its fragment's arguments. rowOf, status and
 * button look up an order by number in the adapter's data and bind that row to read it. Most steps
 * wait with idleUntil, because lists and actions complete in the background.
 */
package ljt.com.ypsq.ui.act.ypsq;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.List;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.ShopUi;
import ljt.com.ypsq.TestBackend;
import ljt.com.ypsq.model.ypsq.bean.ListData;
import ljt.com.ypsq.ui.fragment.OrderGoodsListFragment;
import ljt.zyzy.com.imageselectlibrary.FileUtils;

import static ljt.com.ypsq.ShopUi.count;
import static ljt.com.ypsq.ShopUi.next;
import static ljt.com.ypsq.ShopUi.row;
import static ljt.com.ypsq.TestBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J20 (my orders by status), J21 (detail and pickup code), J22 (order actions) and J23 (reviewing a bought item). */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderListJobsTest {
    /**
     * Order numbers the backend is expected to hold from the start. SHIPPED is a shop order with
     * tracking and a confirm-receipt button; DONE_GROUP is a finished group order.
     */
    private static final String SHIPPED = "YP20240502100001", DONE_GROUP = "YP20240420100002";

    @Before
    public void setUp() throws Exception {
        TestBackend.get();
        // Logs in before each test so that the list requests and ShopUi.order act for this user.
        TestBackend.login("13800138000");
    }

    private static MeOrderListActivity open(boolean shop, int tab) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // shop chooses shop or group orders, and tab the tab shown first. The intent lunchActivity
        // builds is replayed into the real activity.
        MeOrderListActivity.lunchActivity(host, shop, tab);
        return Robolectric.buildActivity(MeOrderListActivity.class, next(host)).setup().get();
    }

    /** The list of tab i (every tab's fragment is kept). */
    private static RecyclerView tab(MeOrderListActivity a, int i) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof OrderGoodsListFragment && f.getArguments().getInt("arguments") == i) return f.getView().findViewById(R.id.recyclerView);
        throw new AssertionError("no tab " + i);
    }

    @SuppressWarnings("unchecked")
    private static int rowOf(RecyclerView rv, String orderNo) {
        // Searches the adapter's backing data, so an order is found even when its row is not laid
        // out. Returns -1 when the number is not listed, which is why the tests wait for rowOf to
        // be non-negative before using the index.
        List<ListData> data = ((com.chad.library.adapter.base.BaseQuickAdapter<ListData, ?>) rv.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) if (orderNo.equals(data.get(i).order_no)) return i;
        return -1;
    }

    private static String status(RecyclerView rv, String orderNo) {
        return ((TextView) row(rv, rowOf(rv, orderNo)).findViewById(R.id.tv_state)).getText().toString();
    }

    private static View button(RecyclerView rv, String orderNo, int id) {
        View b = row(rv, rowOf(rv, orderNo)).findViewById(id);
        // Fails the test when the button is hidden, so a tap only ever goes to a visible action.
        assertEquals(View.VISIBLE, b.getVisibility());
        return b;
    }

    @Test
    public void ordersAreListedByStatusAndARowOpensItsDetailWithThePickupCode() throws Exception {
        // Creates a fresh unpaid order for this user and keeps its number.
        String unpaid = ShopUi.order(false, "1021", 1, "10");
        MeOrderListActivity shop = open(true, 0);
        RecyclerView all = tab(shop, 0), toPay = tab(shop, 1);
        // Each tab loads on its own. The wait covers both orders on the all tab and at least one
        // row on the unpaid tab.
        TestBackend.idleUntil(() -> rowOf(all, unpaid) >= 0 && rowOf(all, SHIPPED) >= 0 && count(toPay) > 0);
        assertEquals("待付款", status(all, unpaid));
        button(all, unpaid, R.id.btn_pay);
        // The new order is listed on the unpaid tab, while the shipped one is not.
        assertTrue("the unpaid tab holds unpaid orders only", rowOf(toPay, unpaid) >= 0 && rowOf(toPay, SHIPPED) < 0);

        tap(row(all, rowOf(all, SHIPPED)));
        // The detail is started after a background call, so the test waits until a started
        // activity is queued.
        TestBackend.idleUntil(() -> shadowOf(shop).peekNextStartedActivity() != null);
        MyOrderMessageActivity detail = Robolectric.buildActivity(MyOrderMessageActivity.class, next(shop)).setup().get();
        // The detail built from that intent shows the order's pickup code and its total.
        assertEquals("自提码: 852963", ((TextView) detail.findViewById(R.id.tv_value)).getText().toString());
        assertEquals("总金额:140.8", ((TextView) detail.findViewById(R.id.tv_totle_price)).getText().toString());
        tap(detail.findViewById(R.id.ll_ziti_message));
        // Tapping the pickup block opens the warehouse screen.
        assertEquals(HomeIconWareHouseActivity.class.getName(), next(detail).getComponent().getClassName());

        // Group orders opened on tab 4 list the finished group order, with its status read from
        // the bound row.
        MeOrderListActivity group = open(false, 4);
        RecyclerView done = tab(group, 4);
        TestBackend.idleUntil(() -> rowOf(done, DONE_GROUP) >= 0);
        assertEquals("已完成", status(done, DONE_GROUP));
    }

    @Test
    public void payCancelTrackAndConfirmReachTheBackend() throws Exception {
        String unpaid = ShopUi.order(false, "1021", 1, "10");
        MeOrderListActivity shop = open(true, 0);
        RecyclerView all = tab(shop, 0);
        TestBackend.idleUntil(() -> rowOf(all, unpaid) >= 0 && rowOf(all, SHIPPED) >= 0);

        tap(button(all, unpaid, R.id.btn_pay));
        Intent pay = next(shop);
        assertEquals(PayTypeSelectActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid, pay.getExtras().getString("OrderNo"));
        // The unpaid order's amount goes to the payment screen as payMoney, next to its OrderNo.
        assertEquals("29.8", pay.getExtras().getString("payMoney"));

        tap(button(all, unpaid, R.id.btn_no_pay));
        TestBackend.idleUntil(() -> status(all, unpaid).equals("已取消"));
        // After the cancel, the same row's pay button is gone.
        assertEquals(View.GONE, row(all, rowOf(all, unpaid)).findViewById(R.id.btn_pay).getVisibility());

        tap(button(all, SHIPPED, R.id.btn_no_send));
        // The tracking view is a DialogFragment whose Dialog exists only once the fragment has
        // been shown, so the wait covers both.
        TestBackend.idleUntil(() -> dialog(shop) != null && dialog(shop).getDialog() != null);
        Dialog track = dialog(shop).getDialog();
        assertEquals("顺丰速运", ((TextView) track.findViewById(R.id.tvExitType)).getText().toString());
        assertEquals(2, count((RecyclerView) track.findViewById(R.id.rvTranceInformation)));
        // Closing the tracking dialog leaves the list ready for the next action on the same order.
        track.findViewById(R.id.tvCancle).performClick();

        tap(button(all, SHIPPED, R.id.btn_send));
        TestBackend.idleUntil(() -> status(all, SHIPPED).equals("已完成"));
    }

    private static DialogFragment dialog(MeOrderListActivity a) {
        // Returns the first DialogFragment in the manager, showing or not, or null when there is
        // none.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof DialogFragment) return (DialogFragment) f;
        return null;
    }

    @Test
    public void aBoughtItemIsReviewedWithAPhotoAndTheReviewIsListed() throws Exception {
        MeOrderListActivity group = open(false, 4);
        RecyclerView done = tab(group, 4);
        TestBackend.idleUntil(() -> rowOf(done, DONE_GROUP) >= 0);
        // On a finished group order, btn_continue_pay opens that order's goods list. Its first
        // row's review link opens the review screen.
        tap(button(done, DONE_GROUP, R.id.btn_continue_pay));
        OrderGoodsListActivity goods = Robolectric.buildActivity(OrderGoodsListActivity.class, next(group)).setup().get();
        tap(row((RecyclerView) goods.findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_to_apprease));
        GoodsAppraisalActivity review = Robolectric.buildActivity(GoodsAppraisalActivity.class, next(goods)).setup().get();

        // Committing before any rating is refused with a toast.
        tap(review.findViewById(R.id.bt_commit));
        assertEquals("请对商品做出评价", ShadowToast.getTextOfLatestToast());

        // Camera and storage permissions are granted before the photo slot is tapped, so that the
        // take-photo option can start the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView photos = review.findViewById(R.id.rv_image_gooods);
        tap(row(photos, 0));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo));
        ShadowActivity.IntentForResult camera = shadowOf(review).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera result carries no data intent, so the photo exists only as this 40 by 30 PNG
        // written at the screen's upload image path. It is written before RESULT_OK is delivered.
        try (FileOutputStream out = new FileOutputStream(FileUtils.getUpLoadImagePath(review))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(review).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // Once the photo is taken, the photo list holds two rows.
        assertEquals(2, count(photos));

        ((RatingBar) review.findViewById(R.id.rating_bar)).setRating(4);
        ((TextView) review.findViewById(R.id.et_input_des)).setText("奶味很浓");
        // This toggle makes the review anonymous, which the backend records as "1".
        tap(review.findViewById(R.id.tv_selected_hint_use));
        tap(review.findViewById(R.id.bt_commit));
        TestBackend.idleUntil(review::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        // Lists the reviews of product 106 with type 4. The new review is expected first in res,
        // with its text, anonymity and an image.
        JsonObject listed = ShopUi.post("Evaluate/selectEvaluate", "{\"pro_id\":\"106\",\"type\":4}").getAsJsonObject("result");
        JsonObject mine = listed.getAsJsonArray("res").get(0).getAsJsonObject();
        assertEquals("奶味很浓", mine.get("describe").getAsString());
        assertEquals("1", mine.get("anonymous").getAsString());
        assertNotNull(mine.get("image1"));
    }
}
