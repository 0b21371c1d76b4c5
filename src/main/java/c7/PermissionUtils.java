package c7;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Permission checks of the tool screens.
 */
public class PermissionUtils {

    /**
     * Whether the app may draw over other apps; before Android 6.0 this needs no grant.
     */
    public static boolean isOverlayGranted(Context context) {
        // Settings.canDrawOverlays exists only from API 23, so older devices never call it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        return true;
    }
}
