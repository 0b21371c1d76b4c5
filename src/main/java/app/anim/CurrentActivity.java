/*
 * Offers a shared single-thread executor and a lookup of the foreground activity held by the
 * foreground tracker's singleton.
 */
package app.anim;

import android.app.Activity;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lifecycle.ForegroundTracker;

public class CurrentActivity {
    /**
     * With one worker thread, submitted tasks run one at a time, in the order they were submitted.
     */
    public final static ExecutorService executor = Executors.newSingleThreadExecutor();

    static {
        new HashMap<>();
    }

    /**
     * Возвращает текущую Activity на переднем плане
     * или null, если её нет или она завершается.
     */
    public static Activity getCurrentActivity() {
        ForegroundTracker tracker = ForegroundTracker.instance;
        // The tracker singleton may be null, and then no activity is reported.
        if (tracker != null) {
            Activity activity = tracker.currentActivity;
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }
}
