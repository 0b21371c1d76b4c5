/*
 * Starts the system's live wallpaper chooser from an activity and reports to a WallpaperCallback
 * when that activity goes to the background and when it is resumed again. showWallpaperSetting
 * registers a ReturnWatcher on the application before it starts the chooser intent. The watcher
 * reacts only to the activity it was made for, and a left flag carries state from its pause
 * handler to its resume handler. It unregisters itself on the return, or when that activity is
 * destroyed.
 */
package wallpaper;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Bundle;

import callback.WallpaperCallback;

/**
 * Opens the system's live wallpaper chooser and tells the callback when the activity leaves for it
 * and when it comes back.
 */
public final class WallpaperHelper {

    public static void showWallpaperSetting(Activity activity, WallpaperCallback callback) {
        Application application = activity.getApplication();
        ReturnWatcher watcher = new ReturnWatcher(activity, callback);
        // The watcher is registered before startActivity, so the pause that the chooser causes is
        // already observed.
        application.registerActivityLifecycleCallbacks(watcher);
        activity.startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
    }

    /**
     * Watches the opening activity: its pause is the leave, its next resume the return, after
     * which the watcher removes itself.
     */
    private static final class ReturnWatcher implements Application.ActivityLifecycleCallbacks {
        private final Activity activity;
        private final WallpaperCallback callback;
        /**
         * Set on the first pause and never cleared, so onLeave is called at most once. A resume
         * that comes before any pause is ignored.
         */
        private boolean left;

        ReturnWatcher(Activity activity, WallpaperCallback callback) {
            this.activity = activity;
            this.callback = callback;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (activity == this.activity && !left) {
                left = true;
                callback.onLeave(activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (activity == this.activity && left) {
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                callback.onReturn(activity);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Unregisters without calling onReturn if the activity is destroyed while away, so the
            // application stops holding the watcher and its activity reference.
            if (activity == this.activity) {
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
