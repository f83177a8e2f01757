/*
 * Keeps process-wide session values in static fields and tracks every live activity, so the app
 * can be exited or a screen closed from anywhere. onCreate stores the application context and
 * builds the agreement page addresses from the server host. It also registers lifecycle callbacks
 * that add each activity on creation and drop it on destruction. The remaining helpers read
 * manifest meta-data, map a store channel to an app-store package, check that the package is
 * installed, and clear stored login data on logout.
 */
package ljt.com.ypsq;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedList;

import ljt.com.ypsq.model.fxw.bean.UserBean;
import ljt.com.ypsq.net.APIUrl;
import ljt.com.ypsq.utils.CommonUtils;
import ljt.com.ypsq.utils.FXWDataUtils;
import ljt.com.ypsq.utils.MySPUtils;

/**
 * Holds the session globals (token, phone, shop id, member id, user) and the activity stack.
 */
public class MyApplication extends Application {

    /**
     * Null until onCreate runs; Api2 uses it for its failure toasts.
     */
    public static Context context;

    //登录token
    public static String token;
    //登录手机号
    public static String telephone;
    //店铺id
    public static String bisId;
    //会员id, -1 未登录
    public static int userId = -1;
    public static UserBean user;
    public static String userName;

    //微信AppID
    public static String wxAppId = "wx0000000000000000";
    //用户协议
    public static String userAgreementUrl;
    //注册协议
    public static String registAgreementUrl;
    //交易规则
    public static String tradeRulesUrl;

    //待完成的任务id
    public static String taskId;
    //待完成的订单任务id
    public static String orderTaskId;

    /**
     * Kept in creation order, so the last element is the newest activity still alive.
     */
    private static final LinkedList<Activity> activities = new LinkedList<>();
    /**
     * Time in milliseconds of the last "press again" toast; starting at 0 makes the first press
     * always show the toast.
     */
    private static long exitTime;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        String host = APIUrl.getHostUrl();
        userAgreementUrl = host + "agreement/user.html";
        registAgreementUrl = host + "agreement/regist.html";
        tradeRulesUrl = host + "agreement/trade_rules.html";
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
        MySPUtils.getUserMessage();
    }

    //再按一次退出
    public static void backToExit(Activity activity) {
        // Worked example: a press at t=10000 toasts and stores 10000. A second press at 11500 is
        // 1500 ms later and exits, while one at 12500 toasts again and restarts the window.
        if (System.currentTimeMillis() - exitTime > 2000) {
            CommonUtils.showToast(activity, "再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            exitApp();
        }
    }

    //退出程序
    public static void exitApp() {
        // Loops over a copy so list changes made while activities finish cannot disturb the
        // iteration; the list is then emptied at once rather than waiting for each
        // onActivityDestroyed.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    //当前栈顶Activity
    public static Activity getTopActivity() {
        // "Top" here means most recently created and not yet destroyed, which need not be the
        // screen in front.
        return activities.isEmpty() ? null : activities.getLast();
    }

    public static void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            // Exact class match, so subclasses of cls stay open; matched entries are removed at
            // once so getTopActivity stops returning them.
            if (activity.getClass().equals(cls)) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }

    //读取清单meta-data
    public static String getMetaData(Context ctx, String key) {
        try {
            ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            // Non-string meta-data such as numbers or booleans comes back as its text form; a
            // missing key or a failed lookup gives "".
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    //渠道对应的应用市场包名
    public static String getMarketPackage(String channel) {
        if (TextUtils.isEmpty(channel)) {
            return "";
        }
        // Matching ignores case, so upper- or mixed-case channel names hit the same entry; unknown
        // or empty channels give "".
        switch (channel.toLowerCase()) {
            case "huawei":
                return "com.huawei.appmarket";
            case "xiaomi":
                return "com.xiaomi.market";
            case "oppo":
                return "com.oppo.market";
            case "vivo":
                return "com.bbk.appstore";
            case "meizu":
                return "com.meizu.mstore";
            case "yingyongbao":
            case "tencent":
                return "com.tencent.android.qqdownloader";
            case "360":
                return "com.qihoo.appstore";
            case "baidu":
                return "com.baidu.appsearch";
            case "wandoujia":
                return "com.wandoujia.phoenix2";
            default:
                return "";
        }
    }

    //已安装则返回市场包名 否则""
    public static String getInstalledMarket(Context ctx, String marketPackage) {
        if (TextUtils.isEmpty(marketPackage)) {
            return "";
        }
        try {
            // Whether the package is installed is decided by whether this lookup throws
            // NameNotFoundException.
            ctx.getPackageManager().getPackageInfo(marketPackage, 0);
            return marketPackage;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    //退出登录
    public static void logout() {
        MySPUtils.clear();
        FXWDataUtils.clear();
    }
}
