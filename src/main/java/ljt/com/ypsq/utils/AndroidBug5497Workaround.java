/*
 * Watches global layouts of the activity's first content child and sets that child's height to the
 * part of the window the keyboard leaves visible. The static entry point builds an instance, and
 * the layout listener keeps it alive. The constructor must run after setContentView, because it
 * reads child 0 of android.R.id.content and casts its layout params to FrameLayout.LayoutParams.
 * Each pass compares the visible bottom edge with the last one it saw, and it changes the height
 * and relayouts only when that value has moved.
 */
package ljt.com.ypsq.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * adjustResize does nothing for a full-screen / translucent-status window: this resizes the
 * content view itself to the area the soft keyboard leaves visible.
 */
public class AndroidBug5497Workaround {

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass always differs and always sets an explicit height.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // Without this check, requestLayout would set off another global layout pass, which would
        // call this method again in a loop.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A gap of more than a quarter of the root height counts as a keyboard. For example,
            // with root 2000 and visible bottom 1200, the gap is 800, which is more than 500, so
            // the height becomes 1200. With visible bottom 1920, the gap is 80, which is less than
            // 500, so the height is restored to 2000 and a navigation bar is not mistaken for the
            // keyboard.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // 键盘弹出
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // 键盘收起
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * Visible height measured from the top of the window, since the content draws under the
     * status bar.
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }
}
