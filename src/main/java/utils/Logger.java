package utils;

import android.util.Log;

/**
 * Debug log of the clean module.
 */
public class Logger {
    public static void log(String message) {
        Log.d("clean", message);
    }
}
