/*
 * Status bar helpers: the status bar height in pixels, dark or light status bar icons, and a
 * transparent status bar the layout draws under. setStatusBarDark uses the standard system UI flag
 * on Android 6.0 and later and falls back to MIUI or Flyme reflection only on older devices,
 * detected through system properties. Each route reports whether it applied.
 */
package app.bridedex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import ui.target.CleanUtils;

public class StatusBarUtils {

    /**
     * Brand codes passed to setStatusBarDarkForBrand; any other value is handled like OTHER.
     */
    private static final class Brand {
        static final int MIUI = 0;
        static final int FLYME = 1;
        static final int OTHER = 3;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework dimension by name; a missing resource gives id 0, and the method
        // returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        int height;
        if (resourceId > 0) {
            height = context.getResources().getDimensionPixelSize(resourceId);
            return height;
        }
        return 0;
    }

    @SuppressLint("ObsoleteSdkInt")
    public static boolean setStatusBarDark(Activity activity, boolean darkMode) {

        // check Android version >= 6.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The result of this call is ignored and true returned, since its OTHER branch always
            // succeeds on this version.
            setStatusBarDarkForBrand(activity, Brand.OTHER, darkMode);
            return true;
        }

        // check MIUI
        if (!TextUtils.isEmpty(CleanUtils.getSystemProperty("ro.miui.ui.version.name", ""))) {
            return setStatusBarDarkForBrand(activity, Brand.MIUI, darkMode);
        }

        // check Flyme
        if (CleanUtils.getSystemProperty("ro.build.display.id", "").toLowerCase().contains("flyme")) {
            return setStatusBarDarkForBrand(activity, Brand.FLYME, darkMode);
        }

        // Neither vendor detected below 6.0: nothing changes.
        return false;
    }

    public static boolean setStatusBarDarkForBrand(Activity activity, int brand, boolean darkMode) {
        boolean result = false;
        switch (brand) {
            case Brand.FLYME:
                try {
                    Window window = activity.getWindow();
                    WindowManager.LayoutParams lp = window.getAttributes();
                    // Flyme route: reads the dark-icon bit from a static hidden field and sets or
                    // clears it in the window's meizuFlags, then setAttributes applies the edited
                    // params; a missing field lands in the catch and returns false.
                    Field darkFlag = WindowManager.LayoutParams.class
                            .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    Field meizuFlags = WindowManager.LayoutParams.class
                            .getDeclaredField("meizuFlags");
                    darkFlag.setAccessible(true);
                    meizuFlags.setAccessible(true);
                    int bit = darkFlag.getInt(null);
                    int value = meizuFlags.getInt(lp);
                    if (darkMode) {
                        value |= bit;
                    } else {
                        value &= ~bit;
                    }
                    meizuFlags.setInt(lp, value);
                    window.setAttributes(lp);
                    result = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case Brand.MIUI:
                try {
                    Window window = activity.getWindow();

                    Class<?> windowClass = activity.getWindow().getClass();
                    @SuppressLint("PrivateApi")
                    Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                    // The field is static, so the object passed to getInt is ignored.
                    int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
                    // setExtraFlags(value, mask) writes value into the masked bits: the flag as
                    // both arguments sets dark text, 0 with the mask clears it.
                    Method setExtraFlags = windowClass.getDeclaredMethod("setExtraFlags", int.class, int.class);
                    setExtraFlags.setAccessible(true);
                    if (darkMode) {    //黑色字体
                        setExtraFlags.invoke(window, darkModeFlag, darkModeFlag);
                    } else {    //清除黑色字体
                        setExtraFlags.invoke(window, 0, darkModeFlag);
                    }
                    result = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case Brand.OTHER:
            default:
                // Checked again because callers can pass OTHER directly; below 6.0 nothing changes
                // and false is returned.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    View decorView = activity.getWindow().getDecorView();

                    int flags = decorView.getSystemUiVisibility();
                    if (darkMode) {
                        // The light-status-bar flag requests dark icons for a light background.
                        flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    } else {
                        flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    }
                    // Writes only when the flags changed, avoiding a needless system UI update.
                    if (decorView.getSystemUiVisibility() != flags) {
                        decorView.setSystemUiVisibility(flags);
                    }
                    result = true;
                }
                break;
        }

        return result;
    }

    public static void setStatusBarTransparent(@NonNull Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Replaces all system UI flags, including a light-status-bar flag set earlier, so
        // setStatusBarDark must run after this to keep dark icons.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

}
