/*
 * Decides whether a URL the WebView is about to load should be handled by the app instead of the
 * WebView. Web and bridge URLs are left to the WebView, and every other scheme is opened with an
 * ACTION_VIEW intent started from the host activity. A toast is shown when no installed app can
 * take the intent.
 */
package ljt.com.ypsq.utils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;

import java.lang.ref.SoftReference;

import ljt.com.ypsq.MyApplication;

public class AppSchemeConfigUtil {

    public AppSchemeConfigUtil() {
    }

    private static String TAG = "AppSchemeConfigUtil";

    /**
     * Returns true only when the URL was consumed here. A null encode makes startsWith throw, and
     * the catch turns that into false, so the WebView handles it.
     */
    public static boolean delAppSchemeConfig(String encode, SoftReference<FragmentActivity> mActivityReference) {
        LogUtils.i(TAG, "delAppSchemeConfig");
        LogUtils.i(TAG, encode);
        try {
            if (encode.startsWith("wvjbscheme://")) {
                //webview h5交互，交给WebView处理
                return false;
            } else if (encode.startsWith("yy://")) {
                return false;
            } else if (encode.startsWith("http")) {
                return false;
            } else if (encode.startsWith("https")) {
                return false;
            } else {
                return shouldOverrideUrlScheme(encode, mActivityReference);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Without a live activity nothing can be launched, so the method returns false and the WebView
     * keeps the URL, while an empty URL is consumed with true. Every other branch builds the same
     * ACTION_VIEW intent and returns true even when the launch failed, so the WebView never tries
     * to load a non-web scheme itself. The branches differ only in the install prompt shown when
     * no activity matches.
     */
    private static boolean shouldOverrideUrlScheme(String url, SoftReference<FragmentActivity> mActivityReference) {
        LogUtils.d(TAG, " shouldOverrideUrlLoading-encode == " + url);
        if (mActivityReference == null || mActivityReference.get() == null) {
            return false;
        }
        if (TextUtils.isEmpty(url)) {
            return true;
        }

        if (url.startsWith("weixin://wap/pay?")) {
            //微信支付重定向链接
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                mActivityReference.get().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                CommonUtils.showToast(MyApplication.context, "请安装最新版微信！");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else if (url.startsWith("weixin://")) {
            //微信支付重定向链接
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                mActivityReference.get().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                CommonUtils.showToast(MyApplication.context, "请安装最新版微信！");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else if (url.contains("https://mapi.alipay.com") || url.contains("alipays://")) {
            //重写支付宝链接
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                mActivityReference.get().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                CommonUtils.showToast(MyApplication.context, "请安装最新版支付宝！");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else {
            //android,webview jump to other application
            try {

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                mActivityReference.get().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                CommonUtils.showToast(MyApplication.context, "请安装APP！");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
    }
}
