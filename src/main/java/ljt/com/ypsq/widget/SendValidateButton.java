/*
 * Button for requesting a verification code. After startTickWork it disables itself and counts
 * down 60 seconds on the main thread, showing the seconds left each second, then re-enables with a
 * retry label. The countdown is a single Runnable that reposts itself through a Handler.
 * stopTickWork removes that Runnable and re-enables the button; the Runnable also calls it when
 * the count reaches zero.
 */
package ljt.com.ypsq.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 获取验证码按钮: 发送后倒计时60秒, 倒计时中不可点击
 */
public class SendValidateButton extends Button {
    private static final int TOTAL_SECONDS = 60;
    private Handler handler = new Handler(Looper.getMainLooper());
    private int seconds;
    /**
     * Guards against starting a second reposting chain while one is running.
     */
    private boolean ticking;

    private Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Example: start shows 60; the first tick one second later shows 59. Sixty ticks later
            // seconds reaches 0, and the countdown stops with the retry text.
            seconds--;
            if (seconds <= 0) {
                stopTickWork();
                setText("重新获取");
            } else {
                setText(seconds + "s后重新获取");
                handler.postDelayed(this, 1000);
            }
        }
    };

    public SendValidateButton(Context context) {
        this(context, null);
    }

    public SendValidateButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public SendValidateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A label given in XML is kept; the default is set only when there is none.
        if (TextUtils.isEmpty(getText())) {
            setText("获取验证码");
        }
    }

    //开始倒计时
    public void startTickWork() {
        if (ticking) return;
        ticking = true;
        seconds = TOTAL_SECONDS;
        setEnabled(false);
        setText(seconds + "s后重新获取");
        handler.postDelayed(tick, 1000);
    }

    //停止倒计时
    public void stopTickWork() {
        // The label is left as it is here; only the timed end sets the retry text.
        handler.removeCallbacks(tick);
        ticking = false;
        setEnabled(true);
    }
}
