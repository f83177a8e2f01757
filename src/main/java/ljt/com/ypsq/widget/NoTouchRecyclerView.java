/*
 * List that neither intercepts nor consumes touch events. Touches fall through to its parent, such
 * as an outer row's click handler, and the user cannot scroll or tap the list itself.
 */
package ljt.com.ypsq.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不处理触摸的列表, 点击交给外层item
 */
public class NoTouchRecyclerView extends RecyclerView {

    public NoTouchRecyclerView(Context context) {
        super(context);
    }

    public NoTouchRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoTouchRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Children never get their touch stolen by the list, so no scroll gesture starts here.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Reporting the event as unhandled lets it go back up to the parent view.
        return false;
    }
}
