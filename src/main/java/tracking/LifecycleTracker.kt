/*
 * Holds lifecycle callbacks that report page_show through EventTracker on every activity resume;
 * they take effect only once registered on the Application.
 */
package tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle
import cn.solroto.api.model.TrackEventParam

/**
 * Tracks each page the user sees: an Activity coming to the front sends page_show with its name.
 */
object LifecycleTracker {
    val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            // Resume fires again on returning from another screen, so one page can be reported
            // several times, subject to EventTracker's sampling and per-name interval.
            EventTracker.track(TrackEventParam("page_show", mapOf("page" to activity.javaClass.simpleName)))
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }
}
