/*
 * Shows an HTML string, passed as an extra, in a WebView under a toolbar title passed the same
 * way. initParms reads both extras, initView sets the title and configures the WebView, and
 * doBusiness loads the string. The data must therefore be read before doBusiness runs, or a null
 * document is loaded.
 */
package ljt.com.ypsq.ui.act.fxw;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lidroid.xutils.view.annotation.ViewInject;

import ljt.com.ypsq.R;
import ljt.com.ypsq.ui.act.bas.BaseEmptyActivity;
import ljt.com.ypsq.utils.ActivityTools;

public class HTMLDataActivity extends BaseEmptyActivity{

    private String title;
    private String data;
    @ViewInject(R.id.webView)
    private WebView webView;

    public static void lunchHTMLDataActivity(Activity activity, String title, String data) {
        Bundle  bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("data", data);
        ActivityTools.goNextActivity(activity, HTMLDataActivity.class, bundle);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_htmldata;
    }


    @Override
    public void doBusiness(Context context) {
        super.doBusiness(context);
        // With a null base URL, the markup is loaded with the given MIME type and encoding, and
        // relative links in it have no page address to resolve against.
        webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
    }

    @Override
    public void initParms(Bundle parms) {
        super.initParms(parms);
        try {
            title = parms.getString("title");
            data = parms.getString("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarTitle(title, R.color.black);
        setToolbarLeft(R.mipmap.launcher_back, null);
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        // Zoom is turned off in three ways: the zoom gestures, the built-in controls, and the
        // on-screen display of those controls.
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
    }

    @Override
    public void widgetClick(View v) {

    }
}
