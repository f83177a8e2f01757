// Stand-in for blankj AndroidUtilCode's Utils (com.blankj:utilcode 1.x): where the other stand-ins get the
// application and the top activity. No init hook is called by the app, so both are read from the
// framework's android.app.ActivityThread by reflection.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;

import java.lang.reflect.Field;
import java.util.Map;

public final class Utils {

    private Utils() {
    }

    public static Application getApp() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) return (Application) app;
        } catch (Exception e) {
            throw new IllegalStateException("no application", e);
        }
        throw new IllegalStateException("no application");
    }

    /** The resumed activity if there is one, else any live activity, else null. */
    public static Activity getTopActivity() {
        try {
            Class<?> at = Class.forName("android.app.ActivityThread");
            Object thread = at.getMethod("currentActivityThread").invoke(null);
            Field f = at.getDeclaredField("mActivities");
            f.setAccessible(true);
            Map<?, ?> records = (Map<?, ?>) f.get(thread);
            Activity any = null;
            for (Object record : records.values()) {
                Field af = record.getClass().getDeclaredField("activity");
                af.setAccessible(true);
                Activity activity = (Activity) af.get(record);
                if (activity == null || activity.isFinishing()) continue;
                Field pf = record.getClass().getDeclaredField("paused");
                pf.setAccessible(true);
                if (!pf.getBoolean(record)) return activity;
                any = activity;
            }
            return any;
        } catch (Exception e) {
            return null;
        }
    }
}
