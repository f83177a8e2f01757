/*
 * Configures a bridge-capable WebView that loads pages, passes page-finished, progress and title
 * events to optional host callbacks, and exchanges messages with page script through jsbridge
 * handlers. Each instance gets a random tag in init, and allExectorResult uses it to accept only
 * results meant for this view. Every navigation goes through AppSchemeConfigUtil, which can open
 * non-web schemes only after setWebViewUseActivity has stored a live activity; until then those
 * URLs fall back to normal WebView handling. Requests to close the native page go from
 * InnerWebView through finsihActivity to the FinishActivityClick listener the host registers.
 */
package ljt.com.ypsq.ui.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.LogUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;

import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.UUID;

import ljt.com.ypsq.utils.AppSchemeConfigUtil;
import ljt.com.ypsq.utils.CommonUtils;

public class MyWebView extends BridgeWebView {


    /**
     * Log tag shared by this class and the anonymous clients it creates.
     */
    public String TAG = "FuliWebView";
    private boolean newsState = false;
    private String callbackfunc;
    /**
     * Soft reference to the host activity, null until setWebViewUseActivity accepts one. It is
     * passed to the scheme helper on every navigation, and that helper declines external launches
     * while it is null or cleared.
     */
    SoftReference<FragmentActivity> mActivityReference;
    /**
     * Random per-instance identifier created once in init; allExectorResult ignores any result
     * whose unique value differs from it.
     */
    private String h5UniqueTag;

    private FinishActivityClick finishActivityClick;
    /**
     * Helper that reaches this view only through a soft reference, created in init.
     */
    private InnerWebView innerWebView;

    public MyWebView(Context context) {
        super(context);
        init();
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Runs from every constructor, so each view gets a fresh tag, its settings, the filtering
     * client, a DefaultHandler for messages without a handler name, and the wapToApp handler.
     */
    private void init() {
        h5UniqueTag = UUID.randomUUID().toString();
        innerWebView = new InnerWebView(MyWebView.this);
        settingWebView();
        setFuliWebViewClient();
        setDefaultHandler(new DefaultHandler());
        exchangeData();

    }

    private void exchangeData() {
        // Registers the handler that page script reaches by the name wapToApp. It only logs the
        // payload and the calling thread and never calls function, so the script side gets no
        // reply.
        registerHandler("wapToApp", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                CommonUtils.logUtilITAG(TAG, "请求参数 " + data);
                CommonUtils.logUtilITAG(TAG, "thread name：" + Thread.currentThread().getName());

            }
        });
    }



    private void setFuliWebViewClient() {
        WebViewClient webViewClient = new BridgeWebViewClient(this) {


            @Override
            public void onPageFinished(WebView view, String url) {
                CommonUtils.logUtilITAG(TAG, "onPageFinished :" + url);
                // The superclass runs first, then the host callback, if one is set, is told the
                // page finished.
                super.onPageFinished(view, url);
                if (webViewClientCallBack != null) {
                    webViewClientCallBack.onPageFinished(view, url);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.i(TAG, "onPageStarted :");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                try {
                    // Any load error shows a network toast; the try keeps a failure while showing
                    // it from escaping the WebView callback.
                    CommonUtils.showToast(getContext(), "网络似乎有问题");
                    LogUtils.i(TAG, "onReceivedError :" + description);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every SSL error cancels the load, so no certificate problem is ever accepted.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returns true, so the WebView does not load the URL, only when the scheme helper
                // consumed it; web and bridge URLs go on to BridgeWebViewClient.
                if (AppSchemeConfigUtil.delAppSchemeConfig(url, mActivityReference)) {
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        };
        setWebViewClient(webViewClient);
    }


    /**
     * Acts only when unique equals this view's h5UniqueTag (a null unique simply fails the check),
     * then posts a runnable onto the view's UI thread because the caller may be on another thread.
     */
    public void allExectorResult(String unique, String action, String resultJsonStr, String extras) {
        if (h5UniqueTag.equals(unique)) {
            LogUtils.d(TAG, "MainApiImpl onEvent");
            LogUtils.d(TAG, "MainApiImpl thread name : " + Thread.currentThread().getName());
            post(new Runnable() {
                @Override
                public void run() {

                }
            });
        }
    }


    @Override
    public void destroy() {
        super.destroy();
        // Drops the close listener after the WebView is destroyed, so the host is no longer
        // referenced through it.
        if (finishActivityClick != null) finishActivityClick = null;
    }


    /**
     * Host-side receiver for load progress and page titles, fed by the chrome client that
     * setFuliChromeClient installs.
     */
    public interface WebChromeClientCallBack {
        public void onProgressChanged(int newProgress);

        public void onReceivedTitle(String title);
    }

    /**
     * 页面加载完成接口
     */
    private WebViewClientCallBack webViewClientCallBack;

    public void setWebViewClientCallBack(WebViewClientCallBack webViewClientCallBack) {
        this.webViewClientCallBack = webViewClientCallBack;
    }

    public interface WebViewClientCallBack {
        public void onPageFinished(WebView view, String url);
    }


    //加载url
    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
    }


    //加载url带header头
    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        super.loadUrl(url, additionalHttpHeaders);
    }//进度条监听


    private WebChromeClientCallBack webChromeClientCallBack;

    public void setChromeClientCallBack(WebChromeClientCallBack webChromeClientCallBack) {
        this.webChromeClientCallBack = webChromeClientCallBack;
    }

    /**
     * Stores the callback and installs a chrome client that reads the field on each event, so a
     * later setChromeClientCallBack call swaps the receiver without reinstalling the client.
     * setChromeClientCallBack alone delivers nothing until this method has run once.
     */
    public void setFuliChromeClient(final WebChromeClientCallBack webChromeClientCallBack) {
        this.webChromeClientCallBack = webChromeClientCallBack;
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                LogUtils.d("HtmlActivity", "HtmlProgress progress=" + newProgress);
                if (MyWebView.this.webChromeClientCallBack != null) {
                    MyWebView.this.webChromeClientCallBack.onProgressChanged(newProgress);
                }
            }
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                LogUtils.d(TAG, "onReceivedTitle:" + title);
                if (MyWebView.this.webChromeClientCallBack != null) {
                    MyWebView.this.webChromeClientCallBack.onReceivedTitle(title);
                }
            }
        };

        setWebChromeClient(webChromeClient);

    }

    @Override
    public void setDefaultHandler(BridgeHandler handler) {
        super.setDefaultHandler(handler);
    }



    /**
     * Holds the view through a soft reference, so keeping an InnerWebView does not by itself keep
     * the view alive.
     */
    public static class InnerWebView {

        public SoftReference<MyWebView> mSoftWeb;

        public InnerWebView(MyWebView webView) {
            mSoftWeb = new SoftReference<MyWebView>(webView);
        }


        /**
         * Forwards to finsihActivity, which notifies the registered close listener.
         */
        public void closeNaivePage() {
            mSoftWeb.get().finsihActivity();
        }

        /**
         * Returns null once the view has been collected; otherwise it returns the view's activity
         * reference, which is null if no activity was ever set.
         */
        public SoftReference<FragmentActivity> getActivity() {
            if (mSoftWeb != null && mSoftWeb.get() != null) {
                return mSoftWeb.get().getSoftActivity();
            } else {
                return null;
            }
        }

    }

    public interface FinishActivityClick {
        public void onCloseNaivePage();
    }

    /**
     * Does nothing when no listener is registered.
     */
    public void finsihActivity() {
        if (finishActivityClick != null) {
            finishActivityClick.onCloseNaivePage();
        }
    }

    public SoftReference<FragmentActivity> getSoftActivity() {
        return mActivityReference;
    }

    public void setCloseNativePage(FinishActivityClick finishActivityClick) {
        this.finishActivityClick = finishActivityClick;
    }


    /**
     * A null or finishing activity is ignored and any earlier reference is kept, so external
     * scheme launches stay off until a live activity is given.
     */
    public void setWebViewUseActivity(FragmentActivity activity) {
        Log.i(TAG, "setYaoWebViewUseActivity");
        if (activity == null) return;
        if (activity.isFinishing()) return;
        mActivityReference = new SoftReference<FragmentActivity>(activity);
    }

    /**
     * Called from init. Cross-origin file-URL access and mixed content are blocked on API levels
     * that offer those settings, while file access, DOM storage, databases and an app cache in the
     * app's cache directory are enabled.
     */
    public void settingWebView() {

        getSettings().getUserAgentString();
        Log.d(TAG, "###agent:" + getSettings().getUserAgentString());
        getSettings().setDomStorageEnabled(true);
        getSettings().setAppCacheMaxSize(1024 * 1024 * 50);//50M
        String app_cache = getContext().getCacheDir().getAbsolutePath();
        getSettings().setAppCachePath(app_cache);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getSettings().setAllowUniversalAccessFromFileURLs(false);
            getSettings().setAllowFileAccessFromFileURLs(false);
        }
        getSettings().setAllowFileAccess(true);
        getSettings().setAppCacheEnabled(true);
        getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        getSettings().setDatabaseEnabled(true);
        getSettings().setUseWideViewPort(true); // 关键点
        getSettings().setLoadWithOverviewMode(true); // 关键点
        getSettings().setGeolocationEnabled(true);//是否使用地理位置
        //渲染优先级
        getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        //用户自适应屏幕
        WebSettings.LayoutAlgorithm algorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN;
        getSettings().setLayoutAlgorithm(algorithm);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getSettings().setMediaPlaybackRequiresUserGesture(false);//无需用户手势即可播放video
        }

    }

    /**
     * Sends jsondata to the page handler named handlerName. An empty name sends nothing, the
     * page's reply is only logged, and any exception is swallowed so the caller never sees a
     * failure.
     */
    public void setH5data(String handlerName, String jsondata) {
        try {
            CommonUtils.logUtilITAG(TAG, "setH5data  jsondata :" + jsondata);
            if (!TextUtils.isEmpty(handlerName)) {
                callHandler(handlerName, jsondata, new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        CommonUtils.logUtilITAG(TAG, "setH5data  callHandler :" + data);

                    }
                });
            }
        } catch (Exception e) {

        }
    }
}
