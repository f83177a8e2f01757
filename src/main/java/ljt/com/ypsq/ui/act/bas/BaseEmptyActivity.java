/*
 * Base for screens that supply only a layout id and initView. baseLayout inflates a shared shell
 * and puts the bindLayout() layout into its fl_base_empty_act frame, and initRefreshView forwards
 * to initView once views are injected.
 */
package ljt.com.ypsq.ui.act.bas;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import ljt.com.ypsq.R;

public abstract  class BaseEmptyActivity extends Base0Activity {
    @Override
    public View baseLayout() {
        View baseView=LayoutInflater.from(this).inflate(R.layout.activity_base_empty_act, null);
        FrameLayout fl_base_empty_act = baseView.findViewById(R.id.fl_base_empty_act);
        // Inflated with the frame as parent but not attached, so its layout params come from the
        // frame.
        fl_base_empty_act.addView(LayoutInflater.from(this).inflate(bindLayout(), fl_base_empty_act, false));
        return baseView;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initRefreshView(Bundle savedInstanceState) {
        initView(savedInstanceState);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract int bindLayout();
}
