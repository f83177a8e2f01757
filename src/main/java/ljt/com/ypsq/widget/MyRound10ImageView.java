/*
 * Image view that draws its picture center-cropped inside a rectangle with 10 dp rounded corners.
 * It does this by clipping the canvas to a rounded path before the normal image drawing.
 */
package ljt.com.ypsq.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 10dp圆角图片(轮播图)
 */
public class MyRound10ImageView extends ImageView {
    private Path path = new Path();
    private RectF rect = new RectF();
    private float radius;

    public MyRound10ImageView(Context context) {
        this(context, null);
    }

    public MyRound10ImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRound10ImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 10 dp in pixels, e.g. 30 px at density 3.
        radius = 10 * context.getResources().getDisplayMetrics().density;
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw from the current width and height, so it follows size
        // changes. The save and restore around the clip keep it from affecting later drawing on
        // the same canvas.
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
