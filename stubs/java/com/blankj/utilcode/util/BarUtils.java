// Stand-in for blankj AndroidUtilCode's BarUtils (com.blankj:utilcode 1.x): status bar colour, light mode
// and the toolbar margin under a see-through status bar.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public final class BarUtils {

    private static final int KEY_OFFSET = -123;

    private BarUtils() {
    }

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** Paints the status bar with color, darkened by alpha (0..255), and lays the content under it. */
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        if (activity == null) return;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // This stub only sets the window's own status bar colour; the library instead makes the
        // status bar see-through and lays a view of the mixed colour, one status bar high, under
        // it.
        window.setStatusBarColor(mixAlpha(color, alpha));
    }

    /** Dark status bar icons when isLightMode (for light bar colours). */
    public static void setStatusBarLightMode(Activity activity, boolean isLightMode) {
        if (activity == null || Build.VERSION.SDK_INT < 23) return;
        View decor = activity.getWindow().getDecorView();
        int vis = decor.getSystemUiVisibility();
        if (isLightMode) {
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(vis);
    }

    /** Moves view down by the status bar height, once. */
    public static void addMarginTopEqualStatusBarHeight(View view) {
        if (view == null) return;
        Object done = view.getTag(KEY_OFFSET);
        if (done != null && (Boolean) done) return;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Layout params that are not MarginLayoutParams make this stub return without a change or
        // a tag; the library casts them and would throw a ClassCastException.
        if (!(lp instanceof ViewGroup.MarginLayoutParams)) return;
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
        mlp.setMargins(mlp.leftMargin, mlp.topMargin + getStatusBarHeight(), mlp.rightMargin, mlp.bottomMargin);
        view.setLayoutParams(mlp);
        view.setTag(KEY_OFFSET, true);
    }

    private static int mixAlpha(int color, int alpha) {
        if (alpha == 0) return color;
        float a = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        return Color.argb(255, red, green, blue);
    }
}
