/*
 * Two static helpers: a check for an installed package and moving this app's task to the front.
 */
package com.alsatra.vivoad;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

public class SystemHelper {
    public static boolean appIsExist(Context context, String name) {
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, which becomes
            // false.
            context.getPackageManager().getPackageInfo(name, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // 把本应用的任务移到前台
    public static void setTopApp(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> tasks = activityManager.getAppTasks();
        // The list can be empty; only the first task is moved.
        if (!tasks.isEmpty()) {
            tasks.get(0).moveToFront();
        }
    }
}
