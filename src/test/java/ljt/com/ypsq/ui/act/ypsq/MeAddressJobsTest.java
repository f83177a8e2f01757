/*
 * Robolectric test of the address book: the list screen, the add and edit form and the picker's
 * result. A single test creates an address and checks each form rule in turn. It then edits the
 * address, picks it in pick mode and deletes it. The list and the form run as separate activities,
 * linked through the started-for-result intent and a faked RESULT_OK delivered back to the list.
 * `until` also advances the main looper clock on every poll, so delayed posts such as the region
 * dialog get to run.
 */
package ljt.com.ypsq.ui.act.ypsq;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import ljt.com.ypsq.R;
import ljt.com.ypsq.TestBackend;
import ljt.com.ypsq.model.ypsq.bean.ListData;

import static ljt.com.ypsq.TestBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J26 (address list: pick, edit, delete) and J27 (add or edit an address: region picker, checks in order). */
@RunWith(RobolectricTestRunner.class)
public class MeAddressJobsTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.get();
        // Logs in as a user whose address book starts empty.
        TestBackend.login("13600136001");
    }

    private static void until(java.util.concurrent.Callable<Boolean> done) throws Exception {
        TestBackend.idleUntil(() -> {
            // Moves the main looper clock forward 100 ms on each poll so timed callbacks fire, not
            // only queued ones.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return done.call();
        });
    }

    /**
     * `isForResult` switches the list between managing addresses and picking one to return.
     */
    private static MeAddressListActivity list(boolean pick) {
        return Robolectric.buildActivity(MeAddressListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MeAddressListActivity.class).putExtra("isForResult", pick)).setup().get();
    }

    /**
     * Reads a text view from a bound row, so the row must already be laid out at that position.
     */
    private static String row(MeAddressListActivity list, int position, int id) {
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * The submit toast is read after idling, because saving answers asynchronously.
     */
    private static void commitShows(MeAddAddressActivity form, String toast) throws Exception {
        tap(form.findViewById(R.id.bt_commit));
        until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static int count(MeAddressListActivity list) {
        return ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** Picks the third county of the first province and city in the app's picker and confirms. */
    private static void pickRegion(MeAddAddressActivity form) throws Exception {
        tap(form.findViewById(R.id.tv_address_thr));
        // Waits for a dialog that has no `android.R.id.message` view and is showing, which
        // excludes a plain message dialog.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) == null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog picker = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        // The confirm button is found by its visible text.
        picker.getWindow().getDecorView().findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        NumberPicker county = null;
        // The last NumberPicker in depth-first order is taken as the county column; value 2 is its
        // third entry.
        for (View v : allViews(picker.getWindow().getDecorView())) if (v instanceof NumberPicker) county = (NumberPicker) v;
        county.setValue(2);
        tap(found.get(0));
    }

    /**
     * Collects the view and all its descendants depth-first, parent before children.
     */
    private static ArrayList<View> allViews(View v) {
        ArrayList<View> out = new ArrayList<>();
        out.add(v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(allViews(((android.view.ViewGroup) v).getChildAt(i)));
        return out;
    }

    @Test
    public void anAddressIsCheckedInOrderSavedEditedPickedAndDeleted() throws Exception {
        MeAddressListActivity list = list(false);
        // The new user starts with no addresses.
        TestBackend.idleUntil(() -> count(list) == 0);
        tap(list.findViewById(R.id.bt_to_add_address));
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        MeAddAddressActivity form = Robolectric.buildActivity(MeAddAddressActivity.class, add.intent).setup().get();

        // Each commit shows only the first unmet rule, in order: name, phone, phone format,
        // region, detail address.
        commitShows(form, "请输入姓名");
        ((EditText) form.findViewById(R.id.et_name)).setText("李四");
        commitShows(form, "请输入联系电话");
        ((EditText) form.findViewById(R.id.et_phone)).setText("1360013");
        // A seven-digit phone is rejected as malformed.
        commitShows(form, "请正确输入联系电话");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13600136001");
        commitShows(form, "请选择省、市、区");
        pickRegion(form);
        // The region text joins province, city and county with no separator.
        assertEquals("北京市北京市朝阳区", ((TextView) form.findViewById(R.id.tv_address_thr)).getText().toString());
        commitShows(form, "请输入详细地址");
        ((EditText) form.findViewById(R.id.et_address_message)).setText("望京街2号");
        commitShows(form, "添加成功");
        assertTrue(form.isFinishing());

        // Delivering RESULT_OK to the list is what makes it reload and show the new row.
        shadowOf(list).receiveResult(add.intent, Activity.RESULT_OK, null);
        until(() -> count(list) == 1);
        assertEquals("李四", row(list, 0, R.id.tv_title));
        assertEquals("望京街2号", row(list, 0, R.id.tv_subtitle));

        tap(((RecyclerView) list.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_edit));
        ShadowActivity.IntentForResult edit = shadowOf(list).getNextStartedActivityForResult();
        MeAddAddressActivity editForm = Robolectric.buildActivity(MeAddAddressActivity.class, edit.intent).setup().get();
        TextView region = editForm.findViewById(R.id.tv_address_thr);
        // The edit form fills in the saved region asynchronously, so the test waits before
        // changing only the street.
        TestBackend.idleUntil(() -> "北京市北京市朝阳区".equals(region.getText().toString()));
        ((EditText) editForm.findViewById(R.id.et_address_message)).setText("望京街3号");
        commitShows(editForm, "修改成功");
        shadowOf(list).receiveResult(edit.intent, Activity.RESULT_OK, null);
        until(() -> "望京街3号".equals(row(list, 0, R.id.tv_subtitle)));

        MeAddressListActivity pick = list(true);
        until(() -> count(pick) == 1);
        tap(((RecyclerView) pick.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView);
        // In pick mode a row tap sets result code 1025 with the chosen address as the serializable
        // `data` extra.
        assertEquals(1025, shadowOf(pick).getResultCode());
        assertEquals("李四", ((ListData) shadowOf(pick).getResultIntent().getSerializableExtra("data")).rec_name);

        // Deleting from the original list removes the only address.
        tap(((RecyclerView) list.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_delete));
        until(() -> count(list) == 0);
    }
}
