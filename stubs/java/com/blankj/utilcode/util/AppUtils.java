// Stand-in for blankj AndroidUtilCode's AppUtils (com.blankj:utilcode 1.x): only getAppPackageName.
package com.blankj.utilcode.util;

public final class AppUtils {

    private AppUtils() {
    }

    public static String getAppPackageName() {
        return Utils.getApp().getPackageName();
    }
}
