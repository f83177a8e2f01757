// Stand-in for blankj AndroidUtilCode's PermissionUtils (com.blankj:utilcode 1.x): runtime permission
// requests. Permissions (or permission-group names) are kept only if the manifest requests them; the
// missing ones are asked for from the top activity through a headless fragment.
package com.blankj.utilcode.util;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class PermissionUtils {

    private final Set<String> mPermissions = new LinkedHashSet<>();
    private OnRationaleListener mOnRationaleListener;
    private FullCallback mFullCallback;
    private List<String> mPermissionsRequest;
    private List<String> mPermissionsGranted;
    private List<String> mPermissionsDenied;
    private List<String> mPermissionsDeniedForever;

    private PermissionUtils(String... permissions) {
        List<String> declared = getManifestPermissions();
        for (String permission : permissions) {
            for (String p : expandGroup(permission)) {
                if (declared.contains(p)) mPermissions.add(p);
            }
        }
    }

    /** Takes permission names and/or group names such as "android.permission-group.STORAGE". */
    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils rationale(OnRationaleListener listener) {
        mOnRationaleListener = listener;
        return this;
    }

    public PermissionUtils callback(FullCallback callback) {
        mFullCallback = callback;
        return this;
    }

    public void request() {
        mPermissionsGranted = new ArrayList<>();
        mPermissionsRequest = new ArrayList<>();
        for (String p : mPermissions) {
            if (isGranted(p)) {
                mPermissionsGranted.add(p);
            } else {
                mPermissionsRequest.add(p);
            }
        }
        if (mPermissionsRequest.isEmpty() || Build.VERSION.SDK_INT < 23) {
            mPermissionsGranted = new ArrayList<>(mPermissions);
            mPermissionsDenied = new ArrayList<>();
            mPermissionsDeniedForever = new ArrayList<>();
            requestCallback();
            return;
        }
        final Activity activity = Utils.getTopActivity();
        // With no top activity this stub asks for nothing and reports every missing permission as
        // denied, none of them as denied forever.
        if (activity == null) {
            mPermissionsDenied = new ArrayList<>(mPermissionsRequest);
            mPermissionsDeniedForever = new ArrayList<>();
            requestCallback();
            return;
        }
        if (mOnRationaleListener != null) {
            for (String p : mPermissionsRequest) {
                if (activity.shouldShowRequestPermissionRationale(p)) {
                    readStatus(activity);
                    mOnRationaleListener.rationale(new OnRationaleListener.ShouldRequest() {
                        @Override
                        public void again(boolean again) {
                            if (again) {
                                askFrom(activity);
                            } else {
                                requestCallback();
                            }
                        }
                    });
                    return;
                }
            }
        }
        askFrom(activity);
    }

    private void askFrom(Activity activity) {
        // This stub asks through a headless fragment added to the given activity; the library
        // instead starts its own transparent permission activity, which also runs the rationale
        // step.
        RequestFragment fragment = new RequestFragment();
        fragment.owner = this;
        activity.getFragmentManager().beginTransaction()
                .add(fragment, "PermissionUtils").commitAllowingStateLoss();
    }

    private void readStatus(Activity activity) {
        mPermissionsDenied = new ArrayList<>();
        mPermissionsDeniedForever = new ArrayList<>();
        for (String p : mPermissionsRequest) {
            if (isGranted(p)) {
                if (!mPermissionsGranted.contains(p)) mPermissionsGranted.add(p);
            } else {
                mPermissionsDenied.add(p);
                if (!activity.shouldShowRequestPermissionRationale(p)) mPermissionsDeniedForever.add(p);
            }
        }
    }

    private void requestCallback() {
        if (mFullCallback == null) return;
        if (mPermissionsRequest.isEmpty() || mPermissionsGranted.size() == mPermissions.size()) {
            mFullCallback.onGranted(mPermissionsGranted);
        } else if (!mPermissionsDenied.isEmpty()) {
            mFullCallback.onDenied(mPermissionsDeniedForever, mPermissionsDenied);
        }
    }

    private static boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(Utils.getApp(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static List<String> getManifestPermissions() {
        try {
            PackageManager pm = Utils.getApp().getPackageManager();
            PackageInfo info = pm.getPackageInfo(Utils.getApp().getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions == null) return Collections.emptyList();
            return Arrays.asList(info.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            return Collections.emptyList();
        }
    }

    private static String[] expandGroup(String name) {
        switch (name) {
            case "android.permission-group.STORAGE":
                return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            case "android.permission-group.LOCATION":
                return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            // Only the storage and location groups are expanded here, and any other name is kept
            // as one permission; the library also expands the calendar, camera, contacts,
            // microphone, phone, sensors and SMS groups.
            default:
                return new String[]{name};
        }
    }

    /** Headless fragment that asks for the permissions and hands the answer back. */
    public static class RequestFragment extends Fragment {
        PermissionUtils owner;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (owner == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(owner.mPermissionsRequest.toArray(new String[0]), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            PermissionUtils o = owner;
            owner = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (o == null) return;
            o.readStatus(getActivity());
            o.requestCallback();
        }
    }

    public interface OnRationaleListener {
        void rationale(ShouldRequest shouldRequest);

        interface ShouldRequest {
            void again(boolean again);
        }
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }
}
