/*
 * Static helpers shared by the level tests, covering the session member, backend calls, screen
 * launching and reading rendered lists. The session is the pair MyApplication.userId and
 * MyApplication.telephone, which the screens under test read. Backend calls post JSON under
 * /frog/v1/ and parse the reply. A test usually sets the session, builds a screen from launched,
 * polls with waitFor until it has loaded, then reads views with rows, row and text.
 */
package ljt.com.ypsq.ui.act.fxw;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.TestBackend;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the fxw tests: the fxw session, launchers, taps and the member's balances at the backend. */
public final class FrogSteps {

    /**
     * The telephone must belong to member 1001, because some endpoints such as frogmaster are
     * queried by phone, not by id.
     */
    public static void asMember1001() {
        MyApplication.userId = 1001;
        MyApplication.telephone = "13800138000";
    }

    /** Registers a new fxw member at the backend and makes it the session. */
    public static void asNewMember(String phone) throws Exception {
        // A code is requested first so that smsCode can return it for the sign-in that follows.
        TestBackend.post("/frog/v1/frogsendMessage", "{\"mobile\":\"" + phone + "\"}");
        JsonObject reply = frog("frogsignin", "{\"mobile\":\"" + phone + "\",\"invitation_code\":\"\",\"verifyCode\":\""
                + TestBackend.get().smsCode(phone) + "\"}");
        // The session id comes from data.id in the sign-in reply; a reply without it throws here.
        MyApplication.userId = reply.getAsJsonObject("data").get("id").getAsInt();
        MyApplication.telephone = phone;
    }

    public static JsonObject frog(String path, String json) throws Exception {
        // The reply must be a JSON object; anything else throws.
        return JsonParser.parseString(TestBackend.post("/frog/v1/" + path, json)).getAsJsonObject();
    }

    /** The member's tadpole and frozen tadpole balances. */
    public static double[] balances(int memberId) throws Exception {
        JsonObject a = frog("gettadpoleaddition", "{\"memberid\":" + memberId + "}").getAsJsonObject("data").getAsJsonObject("addition");
        // The order tadpole then freezetadpole is the order callers index into.
        return new double[]{a.get("tadpole").getAsDouble(), a.get("freezetadpole").getAsDouble()};
    }

    /** Like TestBackend.idleUntil, but lets the screen's clock run too (pull-to-refresh animations start the loads). */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        TestBackend.idleUntil(() -> {
            // Each poll advances the main looper clock by 100 ms before checking, so delayed posts
            // such as refresh animations get to run and start their loads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return done.call();
        });
    }

    /** The intent the launcher builds, started from a plain activity. */
    public static Intent launched(Consumer<Activity> launcher) {
        // A plain Activity acts as the caller. The launcher starts the screen from it, and its
        // shadow records the intent. If the launcher started nothing, the result is null.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        launcher.accept(from);
        return shadowOf(from).getNextStartedActivity();
    }


    /** The list's row views, laid out. */
    public static List<View> rows(RecyclerView list) {
        // Idling first applies pending adapter updates, so children exist before the measure and
        // layout.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        // Laying out into a fixed 1000 by 8000 box creates the row children; only rows that fit
        // this height are returned.
        list.layout(0, 0, 1000, 8000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The first row showing this text in the view with this id, or null. */
    public static View row(RecyclerView list, int id, String value) {
        for (View v : rows(list)) {
            // text casts the found view to TextView, so it throws if a row lacks this id.
            if (text(v, id).equals(value)) {
                return v;
            }
        }
        return null;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        // The search runs from the window's decor view, so any view in the activity's layout can
        // be found.
        return text(activity.getWindow().getDecorView(), id);
    }
}
