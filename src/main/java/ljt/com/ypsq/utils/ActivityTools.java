/*
 * Builds an explicit Intent for a target activity class, copies an optional Bundle into its extras
 * and starts it. The two-argument form passes a null Bundle, and the for-result form always starts
 * from an Activity, so the caller gets the result back with the given request code.
 */
package ljt.com.ypsq.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts activities with optional extras.
 */
public class ActivityTools {

    public static void goNextActivity(Context context, Class<?> cls) {
        goNextActivity(context, cls, null);
    }

    public static void goNextActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a non-Activity context, such as the application or a service,
        // throws unless FLAG_ACTIVITY_NEW_TASK is set, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void goNextActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
