package analytics

import android.content.Context
import android.util.Log
import cn.solroto.api.model.TrackEventParam
import tracking.EventTracker

/**
 * The app's analytics events (the Umeng key and channel label them). Events go to the log; track
 * also reports them to the tracking backend. Durations and page times are measured here and sent
 * as events when they end.
 */
object Analytics {
    lateinit var context: Context
    var umengKey = ""
    var channel = ""
    private val startTimes = HashMap<String, Long>()

    fun onEvent(key: String) {
        Log.i("Analytics", "[$umengKey/$channel] $key")
    }

    fun onEvent(key: String, group: String, value: String) {
        Log.i("Analytics", "[$umengKey/$channel] $key $group=$value")
    }

    fun onEvent(key: String, params: Map<String, String>) {
        Log.i("Analytics", "[$umengKey/$channel] $key $params")
    }

    fun track(key: String, group: String, value: String) {
        onEvent(key, group, value)
        // Logged and sent as one event whose params hold the single group and value pair.
        EventTracker.track(TrackEventParam(key, mapOf(group to value)))
    }

    @Synchronized
    fun startDuration(key: String) {
        // A second start before the end replaces the first, so the duration counts from the last
        // start.
        startTimes[key] = System.currentTimeMillis()
    }

    /**
     * Sends the milliseconds since startDuration(key); without a start nothing is sent.
     */
    @Synchronized
    fun endDuration(key: String) {
        // Removing the start means that a second end without a new start sends nothing.
        val startTime = startTimes.remove(key) ?: return
        onEvent(key, "duration", (System.currentTimeMillis() - startTime).toString())
    }

    fun onPageStart(page: String) {
        // Page times share startTimes with durations, so a page and a duration with the same name
        // overwrite each other.
        startDuration(page)
    }

    fun onPageEnd(page: String) {
        endDuration(page)
    }

    /**
     * The OAID comes from the phone maker's identifier service (MSA), which the app does not
     * bundle, so there is none to fetch: the answer is empty.
     */
    suspend fun fetchOaid(): String = ""
}
