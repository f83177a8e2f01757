/*
 * Shows a cleaning-service instruction page in a web view, with a confirm button that opens
 * SureCleanerActivity.
 */
package ljt.com.ypsq.ui.act.ypsq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lidroid.xutils.view.annotation.ViewInject;

import ljt.com.ypsq.R;
import ljt.com.ypsq.ui.act.bas.BaseNullActivity;
import ljt.com.ypsq.ui.webview.MyWebView;
import ljt.com.ypsq.utils.ActivityTools;

/**
 * 保洁 说明界面
 */

public class HomeIconCleanerActivity extends BaseNullActivity {

    @ViewInject(R.id.webView)
    private MyWebView webView;

    @ViewInject(R.id.bt_to_sure)
    private Button bt_to_sure;

    public static void lunchActivity(Activity activity) {
        ActivityTools.goNextActivity(activity, HomeIconCleanerActivity.class);
    }

    @Override
    protected int bindLayout() {
        return R.layout.layout_activity_cleaner_instruct;
    }

    @Override
    public void widgetClick(View v) {
        // The base class handles clicks first; the confirm button is then handled here.
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.bt_to_sure:
                SureCleanerActivity.lunchActivity(this);
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        super.doBusiness(mContext);
        // The click listener is attached in doBusiness, so widgetClick sees the confirm button
        // only after doBusiness has run.
        bt_to_sure.setOnClickListener(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarTitle("保洁", true);
        // The web view is bound to this activity before its page is loaded.
        webView.setWebViewUseActivity(this);
        webView.loadUrl("http://www.shop.example/webview/03.html");
    }
}
