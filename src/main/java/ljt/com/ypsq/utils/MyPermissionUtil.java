/*
 * Requests Bluetooth, location or storage permissions through the utilcode PermissionUtils builder
 * and reports the outcome to an IPermissionListener. Each request method sets a rationale handler,
 * then a full callback, then calls request. The rationale handler reports refusal and shows a
 * toast, and never calls shouldRequest. The three methods differ in the permissions they ask for
 * and in how a permanent denial is handled.
 */
package ljt.com.ypsq.utils;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.List;

import ljt.com.ypsq.MyApplication;

/**
 * <p>描述：权限工具类</p>
 */
public class MyPermissionUtil {
    public static void requestBlueBle(final IPermissionListener listener) {
        // GROUP_BLUE is a static field declared further down; it is set when the class loads, so
        // it already holds the three permission names when this runs.
        PermissionUtils instance = PermissionUtils.permission(GROUP_BLUE);
        instance.rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                // The listener hears noAllowPermission and the user sees a toast, but
                // shouldRequest is left unused.
                listener.noAllowPermission();
                CommonUtils.showToast(MyApplication.context, "拒绝了权限");
            }
        });
        instance.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> granted) {
                listener.allowPermission();
            }

            @Override
            public void onDenied(List<String> deniedForever, List<String> denied) {
                // Denials reach only LogUtils.d here; the listener is not told, unlike the location and
                // storage requests.
                LogUtils.d(deniedForever, denied);
            }
        });
        instance.request();
    }

    public static void requestLOCATION(final IPermissionListener listener) {
        // Unlike the Bluetooth request, this asks by permission group name instead of listing
        // individual permissions.
        PermissionUtils instance = PermissionUtils.permission("android.permission-group.LOCATION");
        instance.rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                listener.noAllowPermission();
                CommonUtils.showToast(MyApplication.context, "拒绝了权限");
            }
        });
        instance.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> granted) {
                listener.allowPermission();
            }

            @Override
            public void onDenied(List<String> deniedForever, List<String> denied) {
                // A non-empty deniedForever means at least one permission was refused permanently.
                // Only then is the app's settings page opened, where it can be granted, before LogUtils.d.
                if (!deniedForever.isEmpty()) {//当拒绝了权限处理
                    CommonUtils.goToSetting(MyApplication.context);
                }
                LogUtils.d(deniedForever, denied);

            }
        });
        instance.request();
    }

    /**
     * 打开存储相关权限
     */
    public static void requestSTORAGE(final IPermissionListener listener) {
        // Asks by permission group name, as the location request does.
        PermissionUtils instance = PermissionUtils.permission("android.permission-group.STORAGE");
        instance.rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                listener.noAllowPermission();
                CommonUtils.showToast(MyApplication.context, "拒绝了权限");
            }
        });
        instance.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> granted) {
                listener.allowPermission();
            }

            @Override
            public void onDenied(List<String> deniedForever, List<String> denied) {
                if (!deniedForever.isEmpty()) {//当拒绝了权限处理
                    // Unlike the location request, a permanent denial here does not open settings
                    // directly; the listener decides through toSetPermission.
                    listener.toSetPermission();
                }
                LogUtils.d(deniedForever, denied);

            }
        });
        // request is called last, after rationale and callback are set, so both handlers are in
        // place when results arrive.
        instance.request();
    }


    /**
     * The Bluetooth permissions that requestBlueBle passes to PermissionUtils.permission one by
     * one.
     */
    private static String[] GROUP_BLUE = {
            "android.permission.BLUETOOTH",
            "android.permission.BLUETOOTH_ADMIN",
            "android.permission.BLUETOOTH_PRIVILEGED"

    };
    /**
     * allowPermission is called on a grant, noAllowPermission from every rationale handler, and
     * toSetPermission only from requestSTORAGE when a permission is denied for good.
     */
    public interface IPermissionListener {
        void allowPermission();
        void noAllowPermission();

        /**
         * 跳转权限设置
         */
        void toSetPermission();
    }
}
