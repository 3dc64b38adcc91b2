package com.qw.soul.permission;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for SoulPermission (not served by Maven Central): checks permissions on the top activity
 * and asks the user for the missing ones through that activity's result registry.
 */
public class SoulPermission {
    private static SoulPermission instance;
    private Activity topActivity;
    private int requestCount;

    public static SoulPermission getInstance() {
        if (instance == null) {
            instance = new SoulPermission();
        }
        return instance;
    }

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                getInstance().topActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                getInstance().topActivity = activity;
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
                if (getInstance().topActivity == activity) {
                    getInstance().topActivity = null;
                }
            }
        });
    }

    public void checkAndRequestPermissions(Permissions permissions, CheckRequestPermissionsListener listener) {
        String[] names = permissions.getPermissionsString();
        List<String> missing = new ArrayList<>();
        for (String name : names) {
            if (topActivity.checkSelfPermission(name) != PackageManager.PERMISSION_GRANTED) {
                missing.add(name);
            }
        }
        if (missing.isEmpty()) {
            listener.onAllPermissionOk(result(names, new ArrayList<>()));
            return;
        }
        // Requests here go through the result registry, so the top activity must be a
        // ComponentActivity, or the cast throws; SoulPermission itself requests through a fragment
        // it adds to the activity.
        ComponentActivity activity = (ComponentActivity) topActivity;
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        launcher.add(activity.getActivityResultRegistry().register("soul_permission_" + requestCount++,
                new ActivityResultContracts.RequestMultiplePermissions(), grants -> {
                    launcher.get(0).unregister();
                    List<String> refused = new ArrayList<>();
                    for (String name : missing) {
                        if (!Boolean.TRUE.equals(grants.get(name))) {
                            refused.add(name);
                        }
                    }
                    if (refused.isEmpty()) {
                        listener.onAllPermissionOk(result(names, refused));
                    } else {
                        listener.onPermissionDenied(result(refused.toArray(new String[0]), refused));
                    }
                }));
        launcher.get(0).launch(missing.toArray(new String[0]));
    }

    public void goApplicationSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", topActivity.getPackageName(), null));
        topActivity.startActivity(intent);
    }

    private static Permission[] result(String[] names, List<String> refused) {
        Permission[] result = new Permission[names.length];
        for (int i = 0; i < names.length; i++) {
            result[i] = new Permission(names[i], refused.contains(names[i])
                    ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED);
        }
        return result;
    }
}
