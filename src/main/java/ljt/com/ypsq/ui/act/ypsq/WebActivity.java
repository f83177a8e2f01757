/*
 * Shows one web page in a MyWebView. The address and toolbar title go into a launch Bundle in
 * lunchWebActivity and are read back in initParms. addWebViewlistener, called from initView, wires
 * the view: links not starting with "http" go to the system as ACTION_VIEW intents, and page
 * titles overwrite the title field. The web view's close callback finishes the activity, and the
 * back key steps back through page history first. doBusiness sets the toolbar and loads url.
 */
package ljt.com.ypsq.ui.act.ypsq;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lidroid.xutils.view.annotation.ViewInject;

import ljt.com.ypsq.R;
import ljt.com.ypsq.ui.act.bas.BaseNoScrollActivity;
import ljt.com.ypsq.ui.webview.MyWebView;
import ljt.com.ypsq.utils.ActivityTools;
import ljt.com.ypsq.utils.CommonUtils;

public class WebActivity extends BaseNoScrollActivity {

    private String url;

    //标题
    private String title;

    @ViewInject(R.id.brageousness_self_admin_web)
    private MyWebView mWebView;

    private void addWebViewlistener() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                CommonUtils.logUtil("" + url);
                // This is a plain prefix test, so "http" and "https" links return false and stay
                // in the web view. Other schemes open in another app; for example, "tel:123"
                // becomes an ACTION_VIEW intent.
                if (!url.startsWith("http")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        mWebView.setFuliChromeClient(new MyWebView.WebChromeClientCallBack() {
            @Override
            public void onProgressChanged(int progress) {
            }

            @Override
            public void onReceivedTitle(String title_) {
                // Only the field changes here; the toolbar title set in doBusiness is not
                // refreshed.
                title = title_;
            }
        });

        mWebView.setWebViewClientCallBack(new MyWebView.WebViewClientCallBack() {
            @Override
            public void onPageFinished(WebView view, String url) {


            }
        });
        //点击返回是关闭页面事件
        mWebView.setCloseNativePage(new MyWebView.FinishActivityClick() {
            @Override
            public void onCloseNaivePage() {
                WebActivity.this.finish();
            }
        });
        //返回键：网页能后退时先后退
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only a back key-down is consumed, and only when the page has history. Key-up,
                // other keys and back with no history return false, so normal back handling closes
                // the activity.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        Log.e("TAG", "这里处理返回键事件");
                        if (mWebView.canGoBack()) {
                            mWebView.goBack();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * The keys "url" and "title" must match the ones initParms reads.
     */
    public static void lunchWebActivity(Context context, String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        ActivityTools.goNextActivity(context, WebActivity.class, bundle);
    }

    @Override
    public void doBusiness(Context mContext) {
        super.doBusiness(mContext);
        setToolbarTitle(title,R.color.white);
        setToolbarLeft(R.mipmap.back,null);
        mWebView.loadUrl(url);
    }

    @Override
    public void initParms(Bundle parms) {
        super.initParms(parms);
        try {
            url = parms.getString("url");
            title = parms.getString("title");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void widgetClick(View v) {


    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //设置该mWebview用于的Activity
        mWebView.setWebViewUseActivity(this);
        // The web view is bound to this activity before the listeners are attached.
        addWebViewlistener();
    }

    @Override
    protected int bindLayout() {
        return R.layout.ypsq_act_web;
    }
}
