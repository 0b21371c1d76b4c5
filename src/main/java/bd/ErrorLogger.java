package bd;

import android.util.Log;

/**
 * Logs errors that the caller has caught and goes on from.
 */
public final class ErrorLogger {

    public static void log(Throwable throwable) {
        // String.valueOf writes a missing message as "null".
        Log.e("ErrorLogger", String.valueOf(throwable.getMessage()), throwable);
    }
}
