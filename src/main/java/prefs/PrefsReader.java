package prefs;

import app.bridge.AppContextHolder;
import util.AppUtils;

/**
 * One-line reads from a named preference file of the app.
 */
public class PrefsReader {
    public static long getLong(String name, String key, long def) {
        // A missing key gives def. A value stored under another type throws ClassCastException.
        return AppUtils.getNamedPrefs(AppContextHolder.getContext(), name).getLong(key, def);
    }
}
