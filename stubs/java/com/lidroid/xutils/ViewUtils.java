// Stand-in for xUtils 2's ViewUtils (com.lidroid.xutils): reflection view injection of @ViewInject fields,
// through the holder's class and its own (non-framework) superclasses.
package com.lidroid.xutils;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;

import java.lang.reflect.Field;

public final class ViewUtils {

    private ViewUtils() {
    }

    public static void inject(Activity activity) {
        inject(activity, activity.getWindow().getDecorView());
    }

    /** Binds the fields of handler to the views found under view. */
    public static void inject(Object handler, View view) {
        for (Class<?> c = handler.getClass(); c != null && !isFramework(c); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject == null) continue;
                View found = view.findViewById(inject.value());
                if (found == null) continue;
                try {
                    field.setAccessible(true);
                    field.set(handler, found);
                } catch (Exception e) {
                    Log.e("ViewUtils", "inject " + c.getName() + "." + field.getName(), e);
                }
            }
        }
    }

    private static boolean isFramework(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("android.");
    }
}
