/*
 * Two helpers built on system services: one asks the status bar service to collapse its panels
 * through reflection, the other names the top activity of the most recent running task; both
 * swallow failures.
 */
package app.bridedex;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.lang.reflect.Method;
import java.util.List;

public class ActivityUtils {

    @SuppressLint("WrongConstant")
    public static void collapseStatusBar(Context context) {
        Object statusBarManager = context.getSystemService("statusbar");
        try {
            // Looked up by name at run time; a missing class or method, or a null service, ends in
            // the catch below.
            Method collapse = Class.forName("android.app.StatusBarManager").getMethod("collapsePanels");
            collapse.setAccessible(true);
            collapse.invoke(statusBarManager);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static String getTopActivityName(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                // Asks for at most one task; an empty list makes get(0) throw, which the catch
                // turns into "".
                List<ActivityManager.RunningTaskInfo> taskList = activityManager.getRunningTasks(1);
                ActivityManager.RunningTaskInfo taskInfo = taskList.get(0);
                ComponentName topActivity = taskInfo.topActivity;
                // getShortClassName drops the package prefix but keeps its leading dot, so package
                // "a.b" with class "a.b.Main" gives "a.b.Main".
                return topActivity.getPackageName() + (topActivity.getShortClassName());
            }
        } catch (Exception ignored) {
        }
        return "";
    }

}
