/*
 * Tests the home tab of aMainActivity against TestBackend: the feed and its per-shop refresh,
 * announcements, choosing a city and a shop, the search guard, and opening a door lock over
 * Bluetooth LE. The static helpers measure and lay out lists before tapping rows, pull started
 * intents and find the showing dialog. startMain waits for the first feed before a test goes on.
 * MyApplication.bisId and token are static state that the tests set directly, to steer which shop
 * and login the screens see.
 */
package ljt.com.ypsq.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.UUID;

import com.junkchen.blelib.BleService;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.TestBackend;
import ljt.com.ypsq.net.APIUrl;
import ljt.com.ypsq.ui.act.aMainActivity;
import ljt.com.ypsq.ui.act.city.ActivityCityToSelect;
import ljt.com.ypsq.ui.act.ypsq.GoodsMessageActivity;
import ljt.com.ypsq.ui.act.ypsq.HomeIconPublicMessageActivity;
import ljt.com.ypsq.ui.act.ypsq.WebActivity;
import ljt.com.ypsq.widget.MarqueeView;

import static ljt.com.ypsq.TestBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J6 home feed, J7 city and shop, J8/J9 announcements, J11 search entry, from the home tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Before
    public void setUp() {
        TestBackend.get();
        // Clears the chosen shop so that each test starts with none, and the first feed is the one
        // shown with no shop.
        MyApplication.bisId = null;
    }


    public static int count(RecyclerView list) {
        // -1 tells "no adapter yet" apart from an empty list (0), so a wait for a given count does
        // not pass before the adapter is set.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    public static void tapItem(RecyclerView list, int position) throws InterruptedException {
        // The list is laid out first because findViewHolderForAdapterPosition finds only holders
        // of laid-out rows. A row past the laid-out height gives null and the tap throws.
        tap(layout(list).findViewHolderForAdapterPosition(position).itemView);
    }

    public static RecyclerView layout(RecyclerView list) {
        // The width is exactly 1080 px and the height at most 20000 px, so every row of the short
        // lists here gets a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The next started activity that names a component. */
    public static Intent next(Activity activity) {
        Intent i;
        do {
            // Intents without a component are consumed and skipped. The loop returns the first one
            // that names a component, or null once the queue is empty.
            i = shadowOf(activity).getNextStartedActivity();
        } while (i != null && i.getComponent() == null);
        return i;
    }

    public static DialogFragment dialog(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only a DialogFragment whose dialog is showing counts, so a dismissed dialog reads as
            // null.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    private static View home(aMainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Home0Fragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no home tab");
    }

    private static aMainActivity startMain(int likes) throws Exception {
        aMainActivity main = Robolectric.buildActivity(aMainActivity.class).setup().get();
        View home = home(main);
        final RecyclerView goods = home.findViewById(R.id.recycler_goods);
        // The feed loads in the background. The wait ends when the goods list has likes rows and
        // the marquee shows at least one notice.
        TestBackend.idleUntil(() -> count(goods) == likes && ((MarqueeView) home.findViewById(R.id.marqueeView)).getChildCount() > 0);
        return main;
    }

    @Test
    public void feedShowsTheShopsRowsAndAGroupItemOpensItsGroupDetail() throws Exception {
        aMainActivity main = startMain(6);
        View home = home(main);
        // The banner's first child is its ViewPager, which holds two pages.
        assertEquals(2, ((android.support.v4.view.ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        MarqueeView marquee = home.findViewById(R.id.marqueeView);
        assertEquals("五一假期正常营业", ((TextView) marquee.getChildAt(0)).getText().toString());
        assertEquals(2, marquee.getChildCount());
        RecyclerView pin = home.findViewById(R.id.recycler_pin_Goods), tui = home.findViewById(R.id.recycler_tui_Goods);
        TestBackend.idleUntil(() -> count(pin) == 3 && count(tui) == 3);
        // Choosing shop 2 before the pull makes the refresh fetch that shop's feed.
        MyApplication.bisId = "2";
        ((com.scwang.smart.refresh.layout.api.RefreshLayout) home.findViewById(R.id.refresh_layout)).autoRefresh();
        RecyclerView goods = home.findViewById(R.id.recycler_goods);
        // Polls at most 100 times. Each round idles 100 ms of looper time and sleeps 20 ms of real
        // time, so background requests can finish. The assertion below reports if the count never
        // reached 2.
        for (int i = 0; i < 100 && count(goods) != 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals("a pull reloads the feed for the shop", 2, count(goods));
        // The group list, the recommended list and the marquee each reload for shop 2 on their
        // own, so they are waited for separately.
        TestBackend.idleUntil(() -> count(pin) == 1 && count(tui) == 1 && marquee.getChildCount() == 1);

        // A group row opens the goods detail as a group item, isTuan true, for goods 108.
        tapItem(pin, 0);
        Intent detail = next(main);
        assertEquals(GoodsMessageActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getExtras().getBoolean("isTuan"));
        assertEquals("108", detail.getExtras().getString("goodsId"));
        tapItem(tui, 0);
        detail = next(main);
        assertEquals(false, detail.getExtras().getBoolean("isTuan"));
        assertEquals("107", detail.getExtras().getString("goodsId"));
        // The same goods 108 opened from the main feed is a plain item, isTuan false.
        tapItem(goods, 1);
        detail = next(main);
        assertEquals(false, detail.getExtras().getBoolean("isTuan"));
        assertEquals("108", detail.getExtras().getString("goodsId"));

        // J8: a marquee tap opens the announcement page
        tap(marquee.getChildAt(0));
        Intent web = next(main);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(APIUrl.getGongGaoMessage("3"), web.getExtras().getString("url"));

        // J9: the 公告 label opens the list, whose rows open the page
        tap(home.findViewById(R.id.tv_public_message));
        Intent list = next(main);
        assertEquals(HomeIconPublicMessageActivity.class.getName(), list.getComponent().getClassName());
        HomeIconPublicMessageActivity notices = Robolectric.buildActivity(HomeIconPublicMessageActivity.class, list).setup().get();
        RecyclerView rows = notices.findViewById(R.id.ry_recyclerView);
        TestBackend.idleUntil(() -> count(rows) == 1);
        tapItem(rows, 0);
        assertEquals(APIUrl.getGongGaoMessage("3"), next(notices).getExtras().getString("url"));
    }

    @Test
    public void aLocationFixOrAPickedCityAsksForTheShopAndTheFeedFollowsIt() throws Exception {
        // Location permissions are granted before the start, so the home screen can receive the
        // simulated fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        aMainActivity main = startMain(6);
        View home = home(main);
        // No shop dialog is showing before any location is known.
        assertNull(dialog(main));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.99);
        fix.setLongitude(116.47);
        shadowOf((LocationManager) main.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix);
        // The fix is turned into a city and a shop query in the background, hence the wait for the
        // dialog.
        TestBackend.idleUntil(() -> dialog(main) != null);
        assertEquals("the host's Geocoder names no city: no shops", 0, count(dialog(main).getDialog().findViewById(R.id.recycler_view)));
        assertEquals("the toolbar shows the city asked for", "", ((TextView) home.findViewById(R.id.toolbar_tv_left)).getText().toString());
        tap(dialog(main).getDialog().findViewById(R.id.iv_close));
        assertNull(dialog(main));

        tap(home.findViewById(R.id.toolbar_tv_left));
        Intent pick = next(main);
        assertEquals(ActivityCityToSelect.class.getName(), pick.getComponent().getClassName());
        ActivityCityToSelect cities = Robolectric.buildActivity(ActivityCityToSelect.class, pick).setup().get();
        ((ListView) cities.findViewById(R.id.lv_city)).performItemClick(null, 1, 1);
        // Tapping row 1 of the city list finishes that screen with RESULT_CITY and 长春市.
        assertTrue(cities.isFinishing());
        assertEquals(ActivityCityToSelect.RESULT_CITY, shadowOf(cities).getResultCode());
        assertEquals("长春市", shadowOf(cities).getResultIntent().getStringExtra("selectedCity"));
        // The main screen is given its own result naming 北京, separate from the pick above. The
        // toolbar then shows 北京市, with 市 added.
        shadowOf(main).receiveResult(pick, ActivityCityToSelect.RESULT_CITY, new Intent().putExtra("selectedCity", "北京"));
        assertEquals("北京市", ((TextView) home.findViewById(R.id.toolbar_tv_left)).getText().toString());
        // The new city starts a shop query whose answer appears in a dialog.
        TestBackend.idleUntil(() -> dialog(main) != null);
        DialogFragment shops = dialog(main);
        RecyclerView rows = shops.getDialog().findViewById(R.id.recycler_view);
        assertEquals(2, count(rows));
        tap(shops.getDialog().findViewById(R.id.btn_look));
        assertEquals("请选择店铺", ShadowToast.getTextOfLatestToast());
        assertNotNull("it stays until a shop is chosen", dialog(main));
        // Choosing row 1 and then confirming sets bisId to "2", closes the dialog and reloads the
        // feed for that shop.
        tapItem(rows, 1);
        tap(shops.getDialog().findViewById(R.id.btn_look));
        assertEquals("2", MyApplication.bisId);
        assertNull(dialog(main));
        RecyclerView goods = home.findViewById(R.id.recycler_goods);
        TestBackend.idleUntil(() -> count(goods) == 2);
    }

    @Test
    public void searchOpensOnlyWithAToken() throws Exception {
        // With no token, a search tap only toasts and starts nothing.
        MyApplication.token = null;
        aMainActivity main = startMain(6);
        View search = home(main).findViewById(R.id.ll_search_content);
        tap(search);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(next(main));
        // The token is checked at tap time, so setting it without restarting the screen lets the
        // next tap open the search.
        MyApplication.token = "t";
        tap(search);
        assertEquals("ljt.com.ypsq.ui.act.ypsq.SearchGoodsActivity", next(main).getComponent().getClassName());
    }

    @Test
    public void doorIconScansForTheLockConnectsAndWritesTheKey() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions and the BLE system feature are set up before the start, so that the door
        // icon's check passes.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, "android.permission.BLUETOOTH_PRIVILEGED");
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BleService service = Robolectric.setupService(BleService.class);
        // bindService for BleService is answered with this service's binder, so the screen drives
        // the same instance that the test inspects.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BleService.class), service.onBind(null));
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        aMainActivity main = startMain(6);
        // The first icon starts a scan instead of showing a no-device toast.
        tapItem(home(main).findViewById(R.id.recycler_view_icon), 0);
        assertFalse(ShadowToast.showedToast("未检测到设备"));
        assertTrue(service.isScanning());

        // Takes the scan callback that the service registered, so scan results can be fed in by
        // hand.
        ScanCallback scan = shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().iterator().next();
        BluetoothDevice tv = adapter.getRemoteDevice("00:11:22:33:44:01"), lock = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(tv).setName("tv");
        shadowOf(lock).setName("door_2");
        // A device named tv is passed over: no GATT connection is made to the lock or anything
        // else.
        scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(tv, null, -60, 0));
        assertTrue(shadowOf(lock).getBluetoothGatts().isEmpty());
        // A device named door_2 ends the scan and is connected over GATT.
        scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(lock, null, -50, 0));
        assertFalse("the lock ends the scan", service.isScanning());
        BluetoothGatt gatt = shadowOf(lock).getBluetoothGatts().get(0);
        // The first discovery finds only a service whose characteristic can notify but not be
        // written, which makes the unlock fail.
        BluetoothGattService plain = new BluetoothGattService(UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        plain.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ));
        shadowOf(gatt).addDiscoverableService(plain);
        shadowOf(lock).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a lock without a write channel is not opened", "开锁失败！", ShadowToast.getTextOfLatestToast());
        BluetoothGattService door = new BluetoothGattService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic key = new BluetoothGattCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_WRITE);
        door.addCharacteristic(key);
        // Adding a service with a writable characteristic and reconnecting lets the app write its
        // frame to key.
        shadowOf(gatt).addDiscoverableService(door);
        shadowOf(lock).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        shadowOf(Looper.getMainLooper()).idle();
        // key.getValue() holds the bytes the app wrote. Decoding them as UTF-8 lets the whole
        // frame be compared as one string.
        assertEquals("the 20-byte frame: a 0x00 header, the key, zeros", "\0YOUR_LOCK_KEY\0\0\0\0\0\0", new String(key.getValue(), "UTF-8"));
        assertEquals("开锁成功！", ShadowToast.getTextOfLatestToast());
    }
}
