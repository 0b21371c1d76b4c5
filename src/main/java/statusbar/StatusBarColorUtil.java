package statusbar;

import android.app.Activity;

import app.bridedex.StatusBarUtils;

/**
 * The status bar's colour, with dark or light icons over it.
 */
public class StatusBarColorUtil {

    public static void setStatusBarColor(Activity activity, int color, boolean darkIcons) {
        // The colour shows only when the window draws the system bar background.
        activity.getWindow().setStatusBarColor(color);
        StatusBarUtils.setStatusBarDark(activity, darkIcons);
    }
}
