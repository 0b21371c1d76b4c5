package helper

import android.app.Activity
import android.app.Application
import core.ForegroundListener
import lifecycle.ForegroundTracker

object ForegroundHelper {
    /**
     * Registers the process's foreground tracker with the application (called once, from onCreate)
     * and passes its switches on to the listener; going to the background names the Activity that
     * stopped last.
     */
    fun register(application: Application, listener: ForegroundListener) {
        val tracker = ForegroundTracker()
        // Set before registering, so anything reading ForegroundTracker.instance during the first
        // callbacks finds this tracker.
        ForegroundTracker.instance = tracker
        application.registerActivityLifecycleCallbacks(tracker)
        tracker.listeners.add(object : ForegroundTracker.ForegroundListener {
            // Kept because onBackground carries no Activity. The tracker reports a stop before the
            // switch to background, so this holds the Activity whose stop caused it.
            private var stoppedActivity: Activity? = null

            override fun onForeground(activity: Activity) {
                listener.onAppForeground(activity)
            }

            override fun onActivityStopped(activity: Activity) {
                stoppedActivity = activity
            }

            override fun onBackground() {
                // Nothing is passed on if no Activity has stopped yet.
                stoppedActivity?.let { listener.onAppBackground(it) }
            }
        })
    }
}
