// Stand-in for blankj AndroidUtilCode's SPUtils (com.blankj:utilcode 1.x): named SharedPreferences of the
// application (got through Utils.getApp()).
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public final class SPUtils {

    private static final Map<String, SPUtils> INSTANCES = new HashMap<>();
    private final String spName;

    private SPUtils(String spName) {
        this.spName = spName;
    }

    private SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance(String spName) {
        if (spName == null || spName.trim().isEmpty()) spName = "spUtils";
        SPUtils sp = INSTANCES.get(spName);
        if (sp == null) {
            sp = new SPUtils(spName);
            INSTANCES.put(spName, sp);
        }
        return sp;
    }

    public void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /** "" when absent. */
    public String getString(String key) {
        return sp().getString(key, "");
    }

    /** -1 when absent. */
    public int getInt(String key) {
        return sp().getInt(key, -1);
    }

    /** false when absent. */
    public boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public void clear() {
        sp().edit().clear().apply();
    }
}
