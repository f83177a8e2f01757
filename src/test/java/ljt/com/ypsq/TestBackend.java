/*
 * Shares one in-process backend across all tests in the JVM and gives them the client-side steps
 * they need. get() starts the server lazily and publishes its URL as the "ypsq.base.url" system
 * property. down() stops it and keeps its port so the next get() restarts seed state at the same
 * address. login, post, tap and idleUntil are the common steps: a raw JSON call to the backend, a
 * click spaced past the screens' tap filter, and a wait for replies handed back to the main
 * looper.
 */
package ljt.com.ypsq;

import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import ljt.com.ypsq.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** Starts the replacement backend once per JVM and points the app's base-URL setting at it. */
public final class TestBackend {
    /**
     * Null until the first get() and again after down(); every use goes through get() so a missing
     * server is started on demand.
     */
    private static BackendServer server;
    /**
     * Only set by down(); until then it holds the default 0 that the first start receives.
     */
    private static int port;

    public static synchronized BackendServer get() {
        if (server == null) {
            server = BackendServer.start(port);
            // The property is set only when a new server starts, after it is running, so its value
            // always matches the current server.
            System.setProperty("ypsq.base.url", server.baseUrl());
        }
        return server;
    }

    /** The network goes down: the backend stops; the next get() starts it afresh (seed state) on the same port. */
    public static synchronized void down() {
        // down() needs a running server: with none, server is null here and this line throws.
        port = server.port();
        server.stop();
        server = null;
    }

    /** Logs the phone in at the backend (code, then login) and sets the session as LoginPresenter does. */
    public static void login(String phone) throws Exception {
        // The first call makes the backend hold a code for the phone. The second sends that code,
        // read back through smsCode, and takes the first user in the "result" array.
        post("/api/public/index.php/user/member/faMember", "{\"telephone\":\"" + phone + "\"}");
        JsonObject user = JsonParser.parseString(post("/api/public/index.php/user/member/Login", "{\"telephone\":\""
                + phone + "\",\"newcode\":\"" + get().smsCode(phone) + "\"}")).getAsJsonObject()
                .getAsJsonArray("result").get(0).getAsJsonObject();
        MyApplication.token = user.get("token").getAsString();
        MyApplication.telephone = user.get("telephone").getAsString();
        MyApplication.bisId = user.get("bis_id").getAsString();
    }

    public static String post(String path, String json) throws Exception {
        // Goes through get(), so calling post also starts the backend if needed. The reply body is
        // returned whatever the HTTP status.
        Request request = new Request.Builder().url("http://127.0.0.1:" + get().port() + path)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /** A user's tap: the screens drop taps that come within 400 ms of the previous one (real clock). */
    public static void tap(View view) throws InterruptedException {
        Thread.sleep(410);
        // Besides the real wait, the scheduler clock is moved 500 ms so delayed main-thread work
        // from earlier taps has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Replies arrive on OkHttp's thread and are handed to the main looper: idle it until done holds. */
    public static void idleUntil(Callable<Boolean> done) throws Exception {
        // Gives up after 10 s of real time. The condition is checked after every idle, so one
        // already true on entry returns at once.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the backend's reply");
            }
            // The short real sleep lets OkHttp's thread finish and post its reply before the next
            // idle.
            Thread.sleep(20);
        }
    }
}
