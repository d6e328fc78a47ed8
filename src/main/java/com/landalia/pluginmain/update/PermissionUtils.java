/*
 * Checks and requests runtime permissions without owning an activity. A lifecycle listener,
 * registered once from the Application, records the resumed activity in shared static state.
 * request() either answers at once or asks the system from that activity and parks itself as
 * pending. The system dialog pauses that activity, and the next resume of any activity re-checks
 * the grants and calls the parked request's callback. The permission-result callback is never
 * read, so the outcome always comes from a fresh grant check.
 */
package com.landalia.pluginmain.update;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.landalia.pluginmain.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: PermissionUtils.permission(...).callback(...).request(). Granted
 * permissions call back at once; missing ones are asked for from the activity in front, and the
 * answer is read when that activity resumes after the system dialog.
 */
public class PermissionUtils {

    private static final int REQUEST_CODE = 0x1e1;

    /**
     * This stays null until requestPermissions registers the listener; until then request() can
     * only call onGranted or onDenied at once.
     */
    private static Activity resumedActivity;
    /** The request whose system dialog is showing; answered on the next resume. */
    private static PermissionUtils pending;

    private final String[] permissions;
    private SimpleCallback callback;

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    private PermissionUtils(String[] permissions) {
        this.permissions = permissions;
    }

    /**
     * Called once from the Application, where no dialog can be shown: follows the activity in
     * front, from which request() asks.
     */
    public static void requestPermissions(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                resumedActivity = activity;
                if (pending != null) {
                    // Pending is cleared before the result is reported, so a callback that calls
                    // request() again can park a new request without it being wiped.
                    PermissionUtils answered = pending;
                    pending = null;
                    answered.reportResult();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // This clears only when the paused activity is the recorded one, so a pause that
                // arrives after another activity's resume does not drop the newer activity.
                if (resumedActivity == activity) {
                    resumedActivity = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Permissions or the storage group. The storage group is read and write external storage
     * before Android 10; from Android 10 on the app writes only its own directories, which need
     * no permission.
     */
    public static PermissionUtils permission(String... permissionsOrGroups) {
        List<String> list = new ArrayList<>();
        for (String permission : permissionsOrGroups) {
            // On Android 10 and later the storage group adds nothing, so a request for only that
            // group has an empty list, isGranted returns true and onGranted runs at once. Any
            // other string is passed on unchanged as a permission name.
            if (Manifest.permission_group.STORAGE.equals(permission)) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            } else {
                list.add(permission);
            }
        }
        return new PermissionUtils(list.toArray(new String[0]));
    }

    public PermissionUtils callback(SimpleCallback callback) {
        // This must be set before request(), which calls the callback without a null check.
        this.callback = callback;
        return this;
    }

    /**
     * With all granted, onGranted runs before this returns. Otherwise they are asked for from the
     * activity in front; with none in front, onDenied runs.
     */
    public void request() {
        if (isGranted()) {
            callback.onGranted();
        } else if (resumedActivity == null) {
            callback.onDenied();
        } else {
            // A second request made before the resume replaces this one, and only the replacing
            // request's callback is then called.
            pending = this;
            ActivityCompat.requestPermissions(resumedActivity, permissions, REQUEST_CODE);
        }
    }

    private void reportResult() {
        if (isGranted()) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    private boolean isGranted() {
        // An empty list skips the loop and counts as granted; the check uses the application
        // context, so it does not depend on which activity is resumed.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(MyApplication.getAppContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
