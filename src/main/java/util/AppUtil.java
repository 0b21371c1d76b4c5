package util;

import android.content.SharedPreferences;

/**
 * Small helpers of the clean screens: text builders and the stored clean times.
 */
public class AppUtil {

    /**
     * Stores now, in epoch milliseconds, under key.
     */
    public static void saveCleanTime(SharedPreferences.Editor editor, String key) {
        // apply writes to disk in the background, but a read through the same preferences right
        // away already sees the new time.
        editor.putLong(key, System.currentTimeMillis()).apply();
    }

    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * The key of one value of a function's config, such as function_clear_rubbish's
     * last_used_time.
     */
    public static String getKey(String function, String name) {
        // For example, getKey("function_clear_rubbish", "last_used_time") gives
        // function_clear_rubbish_last_used_time.
        return function + "_" + name;
    }
}
