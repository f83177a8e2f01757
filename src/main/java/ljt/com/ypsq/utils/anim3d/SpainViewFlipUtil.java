/*
 * Flips between two overlapping views with a two-step Y rotation of their shared container.
 */
package ljt.com.ypsq.utils.anim3d;

import android.view.View;
import android.widget.FrameLayout;

/**
 * 3D翻转: turns the container about its Y axis; at 90 degrees the visible pane is hidden and the
 * other one shown, then it turns back to 0. Each call flips once.
 */
public class SpainViewFlipUtil {
    private static final long DURATION = 300;
    private FrameLayout container;
    private View frontView;
    private View backView;

    public SpainViewFlipUtil(FrameLayout container, View frontView, View backView) {
        this.container = container;
        this.frontView = frontView;
        this.backView = backView;
        // Keeps the perspective from cutting through the screen while turning.
        float scale = container.getResources().getDisplayMetrics().density;
        // The camera distance grows with density so that the perspective looks about the same on
        // every screen.
        container.setCameraDistance(10000 * scale);
    }

    public void startAnimation() {
        // Each half takes 150 ms. At 90 degrees the container is edge-on and cannot be seen, so
        // the views are swapped there.
        container.animate().rotationY(90f).setDuration(DURATION / 2).withEndAction(new Runnable() {
            @Override
            public void run() {
                switchView();
                // Jumping to -90 makes the second half come in from the opposite side, which
                // finishes the turn instead of reversing it.
                container.setRotationY(-90f);
                container.animate().rotationY(0f).setDuration(DURATION / 2).start();
            }
        }).start();
    }

    private void switchView() {
        // The current visibility of the front view decides the direction, so calls alternate with
        // no separate flag.
        if (frontView.getVisibility() == View.VISIBLE) {
            frontView.setVisibility(View.GONE);
            backView.setVisibility(View.VISIBLE);
        } else {
            frontView.setVisibility(View.VISIBLE);
            backView.setVisibility(View.GONE);
        }
    }
}
