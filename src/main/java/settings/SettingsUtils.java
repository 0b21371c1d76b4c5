package settings;

import android.content.Context;

import util.AppUtils;

/**
 * The app's settings flags, in its default preferences.
 */
public class SettingsUtils {
    public static void putBoolean(Context context, String key, boolean value) {
        // apply() writes to disk in the background. A read right after already sees the new value.
        AppUtils.getDefaultPrefs(context).edit().putBoolean(key, value).apply();
    }
}
