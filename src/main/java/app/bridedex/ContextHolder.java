package app.bridedex;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.widget.Toast;

import app.common.BaseApplication;
import logging.Logger;

/**
 * Small helpers on the application context.
 */
public final class ContextHolder {
    /**
     * The application, taken when this class is first used (after the application's onCreate).
     */
    public static Application instance = BaseApplication.Companion.getContext();

    /**
     * Display size and density of the application's resources.
     */
    public static DisplayMetrics getDisplayMetrics() {
        return BaseApplication.Companion.getContext().getResources().getDisplayMetrics();
    }

    /**
     * Shows text briefly over any screen of the app.
     */
    public static void showToast(String text) {
        Toast.makeText(BaseApplication.Companion.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Anti-fraud check: USB debugging switched on gives 1005, otherwise 0.
     */
    public static int check(Context context) {
        // A missing setting reads as 0, so it counts as debugging off.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0 ? 1005 : 0;
    }

    /**
     * Writes a line to the app's debug log.
     */
    public static void log(String message) {
        Logger.log(message);
    }
}
