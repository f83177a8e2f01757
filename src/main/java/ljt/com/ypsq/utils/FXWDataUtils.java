/*
 * Manages the signed-in user's session, which is kept both in the "fxwuser" preferences file and
 * in static fields on MyApplication. saveUserMessage writes both copies, getUserMessage rebuilds a
 * UserBean from the stored values and refreshes the static fields, and clear wipes both. The class
 * also builds the fixed rows of the settings list and opens a URL in an external app.
 */
package ljt.com.ypsq.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.model.fxw.bean.CommonBean;
import ljt.com.ypsq.model.fxw.bean.UserBean;

public class FXWDataUtils {

    /**
     * Resets userId to -1, the value SPUtils.getInt returns for a missing key, so after clear both
     * copies read as having no user id.
     */
    public static void clear() {
        SPUtils.getInstance("fxwuser").clear();
        MyApplication.user = null;
        MyApplication.telephone = null;
        MyApplication.token = null;
        MyApplication.userName = null;
        MyApplication.userId = -1;
    }

    /**
     * Returns four new rows in display order, all with the same icon; the last row's second value
     * is the version string from CommonUtils.getVersion.
     */
    public static List<CommonBean> getSetItem() {
        List<CommonBean> items = new ArrayList<>();
        CommonBean about = new CommonBean("交易密码","", R.drawable.about);
        CommonBean shouKuan = new CommonBean("收款方式", "",R.drawable.about);
        CommonBean aboutUs = new CommonBean("关于我们", "",R.drawable.about);
        CommonBean versionCheck = new CommonBean("检查更新", CommonUtils.getVersion(MyApplication.context),R.drawable.about);
        items.add(about);
        items.add(shouKuan);
        items.add(aboutUs);
        items.add(versionCheck);
        return items;
    }

    public static UserBean getUserMessage() {
        UserBean user = new UserBean();
        // Reads only id, phone and loginToken. The stored token and userName keys are not
        // restored, and MyApplication.userName is left unchanged.
        int userId = SPUtils.getInstance("fxwuser").getInt("id");
        String phone = SPUtils.getInstance("fxwuser").getString("phone");
        String token = SPUtils.getInstance("fxwuser").getString("loginToken");
        user.setId(userId);
        user.setMobile(phone);
        user.setLogintoken(token);
        MyApplication.userId = userId;
        MyApplication.telephone = phone;
        MyApplication.user = user;
        MyApplication.token = token;
        return user;
    }

    public static void saveUserMessage(UserBean user) {
        // The login token is stored under its own key, separate from token, and getUserMessage
        // restores MyApplication.token from that key, as the last line here does.
        SPUtils.getInstance("fxwuser").put("id", user.getId());
        SPUtils.getInstance("fxwuser").put("phone", user.getMobile());
        SPUtils.getInstance("fxwuser").put("token", user.getToken());
        SPUtils.getInstance("fxwuser").put("userName", user.getUsername());
        SPUtils.getInstance("fxwuser").put("loginToken", user.getLogintoken());
        MyApplication.user = user;
        MyApplication.userId = user.getId();
        MyApplication.telephone = user.getMobile();
        CommonUtils.logUtil("ssssss");
        MyApplication.token = user.getLogintoken();
    }

    public static void loadVersionApp(final Activity activity, final String url, String size) {
    }


    /**
     * Opens the URL in whichever app handles ACTION_VIEW for it; FLAG_ACTIVITY_NEW_TASK is
     * required when the context is not an Activity. Any exception, such as no app handling the
     * URI, is swallowed, so the call returns without any signal.
     */
    public static void startShop(Context context, String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            if (TextUtils.isEmpty(url)) {
                it.setPackage("");
            }
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(it);
        } catch (Exception e) {
        }
    }

}
