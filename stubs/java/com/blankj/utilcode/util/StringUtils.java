// Stand-in for blankj AndroidUtilCode's StringUtils (com.blankj:utilcode 1.x): only isEmpty.
package com.blankj.utilcode.util;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
