/*
 * Robolectric tests that drive the tadpole balance screen, the member level screen with its level
 * table, and the expert tier screen against the test backend. Each test compares what a screen
 * shows with figures it fetches itself from the same backend endpoints. A test sets the session
 * member through FrogSteps, launches the screen from the intent its static launcher builds, and
 * waits until a list adapter or the level text appears before reading views by id. levelTable taps
 * a button on a level screen that has already loaded and builds the table screen from the intent
 * that tap started, so it must follow vipRank.
 */
package ljt.com.ypsq.ui.act.fxw;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.TestBackend;

import static ljt.com.ypsq.TestBackend.tap;
import static ljt.com.ypsq.ui.act.fxw.FrogSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J49 tadpoles, J50 level and level table, J51 expert tiers. */
@RunWith(RobolectricTestRunner.class)
public class FrogLevelJobsTest {

    @Before
    public void setUp() {
        // Only the side effect of getting the backend matters here; the returned instance is
        // discarded.
        TestBackend.get();
    }

    @Test
    public void theTadpoleScreenShowsTheBalancesAndTheirHistory() throws Exception {
        asMember1001();
        // The balances are read only after this sell bill is posted, so the expected totals and
        // the frozen history row include whatever the bill changes.
        frog("setexchangesellbill", "{\"memberid\":1001,\"transaction\":\"123456\",\"price\":\"1.6\",\"number\":\"1\",\"income\":\"1.6\"}");
        // Index 0 is the tadpole balance and index 1 the frozen balance, in the order that
        // balances builds them.
        double[] b = balances(1001);
        KeDouListActivity a = Robolectric.buildActivity(KeDouListActivity.class,
                launched(KeDouListActivity::lunchKeDouListActivity)).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // An adapter on the list is the sign that the screen's load has finished; the totals are
        // read only after that.
        waitFor(() -> list.getAdapter() != null);
        // The totals are parsed from screen text as doubles, so they are compared with a 0.001
        // tolerance instead of as strings.
        assertEquals(b[0], Double.parseDouble(text(a, R.id.tv_totle)), 0.001);
        assertEquals(b[1], Double.parseDouble(text(a, R.id.tv_freeze)), 0.001);
        // row returns null when no row carries this label, and the text call on null then throws,
        // which also fails the test.
        assertEquals("-1", text(row(list, R.id.name_tv, "挂单出售冻结"), R.id.money_tv));
    }

    private static VipRankActivity vipRank() throws Exception {
        VipRankActivity a = Robolectric.buildActivity(VipRankActivity.class,
                launched(VipRankActivity::lunchVipRankActivity)).setup().get();
        // The level name is empty until the backend reply is rendered, so non-empty text marks the
        // screen as loaded.
        waitFor(() -> !text(a, R.id.tv_level).isEmpty());
        return a;
    }

    private static List<View> levelTable(VipRankActivity from) throws Exception {
        tap(from.findViewById(R.id.btn_right));
        Intent next = shadowOf(from).getNextStartedActivity();
        // The started intent is checked to target the table screen before it is used to build that
        // screen.
        assertEquals(VipRankMessageActivity.class.getName(), next.getComponent().getClassName());
        VipRankMessageActivity table = Robolectric.buildActivity(VipRankMessageActivity.class, next).setup().get();
        RecyclerView list = table.findViewById(R.id.recycle_view);
        waitFor(() -> list.getAdapter() != null);
        return rows(list);
    }

    @Test
    public void theLevelScreenShowsProgressHistoryAndTheCurrentRowOfTheTable() throws Exception {
        asMember1001();
        VipRankActivity a = vipRank();
        // The same endpoint the screen reads is queried here, so the expected name and energy
        // figures match whatever the backend currently holds.
        JsonObject level = frog("getleveaddition", "{\"memberid\":1001}").getAsJsonObject("data").getAsJsonObject("addition");
        assertEquals(level.get("name").getAsString(), text(a, R.id.tv_level));
        // substring(1) drops the first character of energydiff, so the message is expected to show
        // the difference without that character.
        assertEquals("能量值：" + level.get("energy").getAsString() + "，距离下次晋升还差" + level.get("energydiff").getAsString().substring(1) + "能量值",
                text(a, R.id.tv_message));
        List<View> history = rows(a.findViewById(R.id.recycle_view));
        assertEquals("完成任务", text(history.get(0), R.id.tv_title));
        assertEquals("+200", text(history.get(0), R.id.tv_addition_value));

        List<View> table = levelTable(a);
        // The table has three rows; the second row is checked for its threshold and fee text as a
        // fixed sample.
        assertEquals(3, table.size());
        assertEquals("会员等级普通会员", text(table.get(0), R.id.tv_title));
        assertEquals("能量值≥100", text(table.get(1), R.id.tv_level_criterion));
        assertEquals("交换手续费25%", text(table.get(1), R.id.tv_level_fee_rate));
        int current = 0;
        // The loop scans for the row titled with the current level name; if no row matches,
        // current runs past the end and get throws, failing the test.
        while (!text(table.get(current), R.id.tv_title).equals("会员等级" + level.get("name").getAsString())) {
            current++;
        }
        for (int i = 0; i < table.size(); i++) {
            // Dots are lit for every row up to and including the current level, and unlit below
            // it.
            assertEquals("row " + i + " is lit up to the current level", i <= current, table.get(i).findViewById(R.id.iv_level_dot).isSelected());
        }
        // The connecting line under the current row stays unlit even though its dot is lit.
        assertFalse("the line leaves the current level unlit", table.get(current).findViewById(R.id.iv_line_down).isSelected());
    }

    @Test
    public void progressIsEnergyOverTheNextLevelsThreshold() throws Exception {
        // A member registered just now starts at zero energy on the first level.
        asNewMember("13700137050");
        VipRankActivity fresh = vipRank();
        assertEquals("普通会员", text(fresh, R.id.tv_level));
        assertEquals("能量值：0，距离下次晋升还差100能量值", text(fresh, R.id.tv_message));
        // Both the max and the progress are energy times 100; for example, a next threshold of 100
        // gives 100 × 100 = 10000 and zero energy gives 0.
        assertEquals(10000, ((ProgressBar) fresh.findViewById(R.id.proce)).getMax());
        assertEquals(0, ((ProgressBar) fresh.findViewById(R.id.proce)).getProgress());
        assertTrue(levelTable(fresh).get(0).findViewById(R.id.iv_level_dot).isSelected());

        // The session switches to member 1001, and vipRank builds a new level screen for that
        // member.
        asMember1001();
        JsonObject level = frog("getleveaddition", "{\"memberid\":1001}").getAsJsonObject("data").getAsJsonObject("addition");
        ProgressBar bar = vipRank().findViewById(R.id.proce);
        // The int cast truncates, so an energytotal of 12.345 would be expected as a max of 1234.
        assertEquals((int) (level.get("energytotal").getAsDouble() * 100), bar.getMax());
        assertEquals((int) (level.get("energy").getAsDouble() * 100), bar.getProgress());
    }

    @Test
    public void theExpertTiersShowTheMembersFiguresAgainstEachThreshold() throws Exception {
        asMember1001();
        // The figures are looked up by phone; asMember1001 sets the session telephone to this same
        // number, so they belong to the member shown on screen.
        JsonObject me = frog("frogmaster", "{\"mobile\":\"13800138000\"}").getAsJsonObject("data");
        SuperLevelShowActivity a = Robolectric.buildActivity(SuperLevelShowActivity.class,
                launched(SuperLevelShowActivity::lunchSuperLevelShowActivity)).setup().get();
        RecyclerView list = a.findViewById(R.id.rl_content);
        waitFor(() -> list.getAdapter() != null);
        List<View> tiers = rows(list);
        // Four tiers are listed, with the first and last checked for their text.
        assertEquals(4, tiers.size());
        assertEquals("《一星达人》", text(tiers.get(0), R.id.tv_title));
        // The requirement text puts the member's own direct-friend and team figures against the
        // fixed thresholds 20 and 100, with a line break between them.
        assertEquals("直推普通用户≥" + me.get("member_DirectFriend").getAsString() + "/20 \n团队人气≥"
                + me.get("member_TeamPopularity").getAsString() + "/100", text(tiers.get(0), R.id.tv_level_require));
        assertEquals("全球分红8%（升级次日结算）", text(tiers.get(3), R.id.tv_level_dividend));
        assertEquals("获得1个中级+1个高级任务(30天)", text(tiers.get(3), R.id.tv_level_task));
        // ll_level_content selected would mark a tier as reached; with fewer than 20 direct
        // friends the first tier must stay unselected.
        assertFalse("below 20 direct friends no tier is reached", tiers.get(0).findViewById(R.id.ll_level_content).isSelected());
    }
}
