package ljt.com.ypsq;

import android.os.Looper;

import java.util.concurrent.Callable;

import ljt.com.ypsq.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** Starts the replacement backend once per JVM and points the app's base-URL setting at it. */
public final class TestBackend {
    private static BackendServer server;

    public static synchronized BackendServer get() {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("ypsq.base.url", server.baseUrl());
        }
        return server;
    }

    /** Replies arrive on OkHttp's thread and are handed to the main looper: idle it until done holds. */
    public static void idleUntil(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the backend's reply");
            }
            Thread.sleep(20);
        }
    }
}
