/*
 * Checks the repair request form. A request for a picked house must reach the backend's store and
 * be confirmed by a dialog that closes the screen. The form's checks must reject missing fields in
 * order, and picking a new community must clear the building and the house. The activity is built
 * fresh before each test without logging in. pickHouse drives the chain of wheel dialogs for city,
 * community, building and house through the ServiceSteps helpers.
 */
package ljt.com.ypsq.ui.act.ypsq;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ljt.com.ypsq.R;
import ljt.com.ypsq.TestBackend;

import static ljt.com.ypsq.ui.act.ypsq.ServiceSteps.confirm;
import static ljt.com.ypsq.ui.act.ypsq.ServiceSteps.picker;
import static ljt.com.ypsq.TestBackend.tap;
import static ljt.com.ypsq.ui.act.ypsq.ServiceSteps.turn;
import static ljt.com.ypsq.ui.act.ypsq.ServiceSteps.wheels;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J32: the repair request. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRepairJobsTest {
    private HomeIconRepairMessageActivity activity;

    @Before
    public void setUp() {
        TestBackend.get();
        activity = Robolectric.buildActivity(HomeIconRepairMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeIconRepairMessageActivity.class)).setup().get();
    }

    private TextView tv(int id) {
        return activity.findViewById(id);
    }

    /** 北京市 北京市, then community, building and house at the given wheel rows. */
    private void pickHouse(int community, int building, int house) throws Exception {
        // The first confirm accepts the default city. Each later picker call is passed the
        // previous dialog to get the next level's dialog, which is turned to the given row and
        // confirmed.
        tap(tv(R.id.tv_location));
        Dialog d = picker(null);
        confirm(d);
        d = picker(d);
        turn(wheels(d).get(0), community);
        confirm(d);
        d = picker(d);
        turn(wheels(d).get(0), building);
        confirm(d);
        d = picker(d);
        turn(wheels(d).get(0), house);
        confirm(d);
    }

    private void fill(String device, String name, String phone, String desc) {
        ((TextView) tv(R.id.et_thing_name)).setText(device);
        ((TextView) tv(R.id.et_person_name)).setText(name);
        ((TextView) tv(R.id.et_person_phone)).setText(phone);
        ((TextView) tv(R.id.et_person_des)).setText(desc);
    }

    /**
     * Taps commit and returns the latest toast, which names the check that rejected the form; it
     * does not wait for the backend.
     */
    private String submit() throws Exception {
        tap(tv(R.id.bt_to_commit));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aRequestForThePickedHouseIsStored() throws Exception {
        // House row 1 is 102室, which is stored under the house code H0102.
        pickHouse(0, 0, 1);
        assertEquals("北京市北京市", tv(R.id.tv_location).getText().toString());
        assertEquals("望京花园", tv(R.id.tv_xiaoqu).getText().toString());
        assertEquals("1号楼", tv(R.id.tv_lou).getText().toString());
        assertEquals("102室", tv(R.id.tv_house_code).getText().toString());
        fill("水管", "王五", "13700137000", "厨房漏水");
        tap(tv(R.id.bt_to_commit));
        // Success is shown in a DialogFragment rather than a toast, so the test waits for one to
        // appear.
        TestBackend.idleUntil(() -> dialog() != null);
        DialogFragment done = dialog();
        assertEquals("提交成功", ((TextView) done.getDialog().findViewById(R.id.common_dialog_content)).getText().toString());
        // The stored request must carry the picked house code, the description and the reporter's
        // phone.
        String stored = TestBackend.get().repairs();
        assertTrue(stored, stored.contains("\"house_code\":\"H0102\"") && stored.contains("\"desc\":\"厨房漏水\"")
                && stored.contains("\"repair_telephone\":\"13700137000\""));
        done.getDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Returns the first fragment that is a DialogFragment with a live dialog, or null while none
     * is showing.
     */
    private DialogFragment dialog() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    @Test
    public void checksRunInFormOrderAndAnotherCommunityResetsBuildingAndHouse() throws Exception {
        // Before a city is picked, the community field only shows a toast, and submitting reports
        // the community as missing first.
        tap(tv(R.id.tv_xiaoqu));
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());
        assertEquals("请选择小区", submit());
        pickHouse(0, 0, 0);

        tap(tv(R.id.tv_xiaoqu));
        Dialog d = picker(null);
        turn(wheels(d).get(0), 1);
        confirm(d);
        Thread.sleep(410);
        tv(R.id.tv_lou).performClick();
        Dialog shown = ShadowDialog.getLatestDialog();
        // Either the building field opens no new dialog, or the dialog it opens must not list the
        // old community's first building.
        assertTrue("the old community's buildings are not offered", shown == d || !"1号楼".equals(wheels(shown).get(0).getDisplayedValues()[0]));
        assertEquals("中关村小区", tv(R.id.tv_xiaoqu).getText().toString());
        assertEquals("请选择楼栋单元", tv(R.id.tv_lou).getText().toString());
        assertEquals("请选择房屋号", tv(R.id.tv_house_code).getText().toString());
        // The next dialog lists the new community's buildings; dismissing it leaves the building
        // unset, which submit then reports.
        d = picker(d);
        assertEquals("11号楼", wheels(d).get(0).getDisplayedValues()[0]);
        d.dismiss();
        assertEquals("请选择楼栋单元", submit());

        // The building is confirmed at row 0 and the house dialog is dismissed, so only the house
        // is missing; opening the house field again and confirming row 0 gives 1101室.
        tap(tv(R.id.tv_lou));
        d = picker(d);
        confirm(d);
        d = picker(d);
        d.dismiss();
        assertEquals("请选择门牌号", submit());
        tap(tv(R.id.tv_house_code));
        confirm(picker(d));
        assertEquals("1101室", tv(R.id.tv_house_code).getText().toString());

        // The text fields are checked after the house, in form order; a 7-digit phone is rejected
        // as malformed, while 11 digits pass through to the description check.
        fill("", "", "", "");
        assertEquals("请输入报修设备", submit());
        fill("门锁", "", "", "");
        assertEquals("请输入保修人姓名", submit());
        fill("门锁", "王五", "", "");
        assertEquals("请输入保修人电话", submit());
        fill("门锁", "王五", "1370013", "");
        assertEquals("请正确输入保修人电话", submit());
        fill("门锁", "王五", "13700137000", "");
        assertEquals("请输入报修描述信息", submit());
    }
}
