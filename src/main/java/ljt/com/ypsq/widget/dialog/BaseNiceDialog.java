/*
 * Base dialog fragment whose subclasses supply a layout id and a view-binding step. Display
 * settings are stored by chained setters and applied to the dialog window at every onStart.
 * onCreateView inflates the layout and hands a ViewHolder for it to convertView. onStart then
 * makes the window background transparent and sets the dim, bottom gravity, width (screen width
 * minus both margins) and height. Setters take effect only if called before show or before the
 * next onStart.
 */
package ljt.com.ypsq.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * DialogFragment whose size, position, dim and cancel behaviour are set by chained calls; sizes
 * are in dp.
 */
public abstract class BaseNiceDialog extends DialogFragment {
    /**
     * Width becomes the screen width minus twice this value.
     */
    private int margin;//左右边距
    /**
     * In dp; 0 means wrap content.
     */
    private int height;
    /**
     * Capped at 1 when applied.
     */
    private float dimAmount = 0.5f;
    private boolean dimEnabled = true;
    private boolean showBottom;
    /**
     * Passed to setCancelable, so false also stops the back key from closing the dialog.
     */
    private boolean outCancel = true;

    public abstract int intLayoutId();

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, so the inflated layout fills the whole dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(intLayoutId(), container, false);
        convertView(ViewHolder.create(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        initParams();
    }

    private void initParams() {
        if (getDialog() == null) return;
        Window window = getDialog().getWindow();
        if (window != null) {
            // A transparent window background means only the layout's own drawing shows, such as
            // its own rounded corners.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            if (dimEnabled) {
                lp.dimAmount = Math.min(dimAmount, 1f);
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            if (showBottom) {
                lp.gravity = Gravity.BOTTOM;
            }
            // Example: a 1080 px wide screen at density 3 with margin 20 dp gives 1080 - 2 * 60 =
            // 960 px.
            lp.width = getResources().getDisplayMetrics().widthPixels - 2 * dp2px(margin);
            lp.height = height == 0 ? WindowManager.LayoutParams.WRAP_CONTENT : dp2px(height);
            window.setAttributes(lp);
        }
        setCancelable(outCancel);
    }

    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public BaseNiceDialog setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public BaseNiceDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    public BaseNiceDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BaseNiceDialog setDimEnabled(boolean dimEnabled) {
        this.dimEnabled = dimEnabled;
        return this;
    }

    public BaseNiceDialog setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    public BaseNiceDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseNiceDialog show(FragmentManager manager) {
        // Calling show again on an instance that is already added does nothing and returns the
        // same dialog.
        if (isAdded()) return this;
        FragmentTransaction ft = manager.beginTransaction();
        // Class name plus the current time gives each show a distinct tag.
        ft.add(this, getClass().getSimpleName() + System.currentTimeMillis());
        // Committing with state loss lets show be called after the host saved its state without
        // throwing. The dialog may then be missing after a restore.
        ft.commitAllowingStateLoss();
        return this;
    }
}
