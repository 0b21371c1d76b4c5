/*
 * Counts the activities that are between start and stop, and treats a count above zero as
 * foreground. currentActivity follows the latest created, started or resumed activity, and a
 * destroyed activity clears it only if it is still the one held. Example: A starts (count 1,
 * foreground), B starts (2), A stops (1, nothing sent), B stops (0, background).
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Activity lifecycle callbacks that keep the current Activity and whether any Activity of the app is
 * started. Listeners hear the switch to foreground (first start) and to background (last stop).
 */
public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Set by ForegroundHelper.register when it creates the tracker.
     */
    public static ForegroundTracker instance;

    /**
     * Copy-on-write, so a listener added or removed during a dispatch does not disturb the loop in
     * progress.
     */
    public final List<ForegroundListener> listeners = new CopyOnWriteArrayList<>();
    public Activity currentActivity;
    private int startedCount;

    public boolean isForeground() {
        return startedCount > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        // Only the first started Activity brings the app to the foreground.
        if (startedCount++ == 0) {
            for (ForegroundListener listener : listeners) {
                listener.onForeground(activity);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count at zero or above if a stop arrives without a recorded start,
        // for example for an activity started before registration.
        if (startedCount > 0) {
            startedCount--;
        }
        // Each stop is reported before the background check, so ForegroundHelper's listener has
        // stored the stopped activity before onBackground asks for it.
        for (ForegroundListener listener : listeners) {
            listener.onActivityStopped(activity);
        }
        if (startedCount == 0) {
            for (ForegroundListener listener : listeners) {
                listener.onBackground();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Without this check, a late destroy of an older activity would wipe a newer current one.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    public interface ForegroundListener {
        void onForeground(Activity activity);

        void onBackground();

        void onActivityStopped(Activity activity);
    }
}
