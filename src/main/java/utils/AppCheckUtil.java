/*
 * Checks installation by asking the package manager for a package's info; WeChat's package name is
 * the one fixed case.
 */
package utils;

import android.content.pm.PackageManager;

import app.bridge.AppContextHolder;

/**
 * Whether an app is installed on this device.
 */
public final class AppCheckUtil {
    public static boolean isWeChatInstalled() {
        return isAppInstalled("com.tencent.mm");
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            AppContextHolder.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
