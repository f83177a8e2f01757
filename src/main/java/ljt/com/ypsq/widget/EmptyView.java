/*
 * Covers content with a white panel holding a centered gray message. setErrorType chooses the text
 * from the type constants, or hides the panel. Taps go to the registered layout listener only for
 * the two retryable states.
 */
package ljt.com.ypsq.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Covers the content with an error or empty message; type 4 hides it.
 */
public class EmptyView extends FrameLayout implements View.OnClickListener {
    public static final int NETWORK_ERROR = 1;//加载失败 点击重试
    public static final int LOADING_EMPTY = 2;//暂无数据 点击刷新
    public static final int NODATA = 3;//暂无数据
    public static final int HIDE_LAYOUT = 4;

    private TextView tvMessage;
    private OnClickListener layoutClickListener;
    private int errorType;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        tvMessage = new TextView(context);
        tvMessage.setTextColor(Color.parseColor("#999999"));
        tvMessage.setTextSize(14);
        tvMessage.setGravity(Gravity.CENTER);
        addView(tvMessage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Registering a click listener makes the panel clickable, so it also takes touches that
        // would otherwise reach the content underneath.
        setOnClickListener(this);
    }

    public void setErrorType(int type) {
        errorType = type;
        // The view is shown before the switch, and the HIDE_LAYOUT case hides it again afterward.
        // Any unknown type also hides it, and the text stays as it was.
        setVisibility(View.VISIBLE);
        switch (type) {
            case NETWORK_ERROR:
                tvMessage.setText("加载失败，点击重试");
                break;
            case LOADING_EMPTY:
                tvMessage.setText("暂无数据，点击刷新");
                break;
            case NODATA:
                tvMessage.setText("暂无数据");
                break;
            case HIDE_LAYOUT:
            default:
                setVisibility(View.GONE);
                break;
        }
    }

    public void setOnLayoutClickListener(OnClickListener listener) {
        layoutClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // For NODATA, HIDE_LAYOUT or unknown types the tap is swallowed and not forwarded. With no
        // listener set, every tap does nothing.
        if ((errorType == NETWORK_ERROR || errorType == LOADING_EMPTY) && layoutClickListener != null) {
            layoutClickListener.onClick(v);
        }
    }
}
