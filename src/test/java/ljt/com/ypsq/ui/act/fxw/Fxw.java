/*
 * Shared steps of the login and member tests: they tap and type into views, post to the backend
 * under /frog/v1/, and register new members. newMember sets MyApplication.userId and telephone, so
 * whichever member it creates last becomes the session. Its phone numbers come from a per-run
 * counter so that repeated registrations do not collide.
 */
package ljt.com.ypsq.ui.act.fxw;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.TestBackend;

import static ljt.com.ypsq.TestBackend.tap;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the fxw tests: taps past the 400 ms filter, typing, and fxw members made at the backend. */
public final class Fxw {
    /**
     * The counter is seeded from nanoTime modulo 9000 so that runs start from different phone
     * numbers; each newMember call then advances it by one.
     */
    private static int next = (int) (System.nanoTime() % 9000);


    /** Taps a SendValidateButton and waits for the backend's answer to start its countdown. */
    public static void sendCode(View button) throws Exception {
        tap(button);
        // The button turns disabled only once the backend's answer has started its countdown, so
        // the code exists when this returns.
        TestBackend.idleUntil(() -> !button.isEnabled());
    }

    /** The next started activity that names a component (permission requests name none). */
    public static android.content.Intent nextScreen(android.app.Activity from) {
        android.content.Intent next;
        // Intents without a component are skipped; the loop returns null when none remain.
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    public static void type(View view, String text) {
        ((TextView) view).setText(text);
    }

    public static String backend(String path, String json) throws Exception {
        return TestBackend.post("/frog/v1/" + path, json);
    }

    /** Registers a new fxw member (invited by the code, or not) and makes it the session's member; returns its phone. */
    public static String newMember(String invite) throws Exception {
        // The modulo applies before the addition; for example, a counter of 1234 gives 1000 + 1234
        // = 2234 and the phone 15601562234.
        String phone = "1560156" + (1000 + next++ % 9000);
        // A code must be requested first, because the sign-in below sends the code the backend
        // issued for this phone.
        backend("frogsendMessage", "{\"mobile\":\"" + phone + "\"}");
        JsonObject reply = JsonParser.parseString(backend("frogsignin", "{\"mobile\":\"" + phone + "\",\"invitation_code\":\""
                + invite + "\",\"verifyCode\":\"" + TestBackend.get().smsCode(phone) + "\"}")).getAsJsonObject();
        // Registering switches the session to the new member; callers that need another member
        // must restore the session afterwards.
        MyApplication.userId = reply.getAsJsonObject("data").get("id").getAsInt();
        MyApplication.telephone = phone;
        return phone;
    }
}
