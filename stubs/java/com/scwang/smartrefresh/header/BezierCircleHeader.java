// Stand-in for SmartRefreshHeader 1.x's BezierCircleHeader (com.scwang.smartrefresh.header), which no served
// artifact has: a plain header for the served 2.x kernel that paints a coloured band with a circle growing as
// the list is pulled, full while refreshing.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smart.refresh.layout.util.SmartUtil;

public class BezierCircleHeader extends SimpleComponent implements RefreshHeader {

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float maxRadius = SmartUtil.dp2px(18);
    private float percent;
    private int offset;
    private boolean refreshing;

    public BezierCircleHeader(Context context) {
        this(context, null);
    }

    public BezierCircleHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mSpinnerStyle = SpinnerStyle.Scale;
        setMinimumHeight(SmartUtil.dp2px(100));
        setWillNotDraw(false);
        backPaint.setColor(0xff11bbff);
        circlePaint.setColor(0xffffffff);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int visible = Math.min(offset, height);
        canvas.drawRect(0, height - visible, width, height, backPaint);
        float radius = maxRadius * (refreshing ? 1f : Math.min(percent, 1f));
        if (radius > 0) canvas.drawCircle(width / 2f, height - visible / 2f, radius, circlePaint);
        super.onDraw(canvas);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        this.percent = percent;
        this.offset = offset;
        invalidate();
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        refreshing = true;
        invalidate();
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        refreshing = false;
        invalidate();
        return 300;
    }

    /** colors[0]: band, colors[1]: circle. */
    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) backPaint.setColor(colors[0]);
        if (colors.length > 1) circlePaint.setColor(colors[1]);
        invalidate();
    }
}
