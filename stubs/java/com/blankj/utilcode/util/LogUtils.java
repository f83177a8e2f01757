// Stand-in for blankj AndroidUtilCode's LogUtils (com.blankj:utilcode 1.x): d, i and iTag to android.util.Log.
package com.blankj.utilcode.util;

import android.util.Log;

import java.util.Arrays;

public final class LogUtils {

    /**
     * Every line is logged under this fixed tag with no border, thread or call-site header, and
     * nothing goes to a file; the library by default tags a line with the calling class and adds
     * that header.
     */
    private static final String DEFAULT_TAG = "LogUtils";

    private LogUtils() {
    }

    public static void d(Object... contents) {
        Log.d(DEFAULT_TAG, join(contents));
    }

    public static void i(Object... contents) {
        Log.i(DEFAULT_TAG, join(contents));
    }

    public static void iTag(String tag, Object... contents) {
        Log.i(tag == null || tag.trim().isEmpty() ? DEFAULT_TAG : tag, join(contents));
    }

    private static String join(Object... contents) {
        if (contents == null) return "null";
        if (contents.length == 1) return String.valueOf(contents[0]);
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < contents.length; k++) {
            Object o = contents[k];
            sb.append("args[").append(k).append("] = ")
                    .append(o instanceof Object[] ? Arrays.deepToString((Object[]) o) : String.valueOf(o)).append('\n');
        }
        return sb.toString();
    }
}
