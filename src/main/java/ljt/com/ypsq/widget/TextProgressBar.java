/*
 * Horizontal progress bar that draws its "progress/max" text, e.g. "3/10", centered over the bar.
 * The text is drawn after the normal bar drawing, in 10 sp black, and is measured on every draw.
 */
package ljt.com.ypsq.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/**
 * 横向进度条, 中间显示 进度/总数
 */
public class TextProgressBar extends ProgressBar {
    private Paint paint;
    private Rect bounds = new Rect();

    public TextProgressBar(Context context) {
        this(context, null);
    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        // The default style is the horizontal bar style, so the bar is horizontal even without a
        // style in XML.
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    private String getText() {
        return getProgress() + "/" + getMax();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = getText();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // The text bounds are relative to the baseline, so centerY is negative for glyphs above
        // it. Subtracting centerY from half the height puts the glyphs' middle at the view's
        // middle. Example: height 40, bounds top -10 and bottom 0, centerY -5, so y = 20 + 5 = 25.
        float x = (getWidth() - bounds.width()) / 2f;
        float y = getHeight() / 2f - bounds.centerY();
        canvas.drawText(text, x, y, paint);
    }
}
