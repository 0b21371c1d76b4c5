package tracking

import android.util.Log
import cn.solroto.api.model.TrackEventParam
import kotlin.random.Random

/**
 * Reports events as the remote config's track_event allows: nothing until it is enabled, only the
 * given percent of events, none of the excluded ones, and one event of a name at most every
 * interval seconds. The tracking backend is not part of the app, so a report goes to the log.
 */
object EventTracker {
    private var enabled = false
    private var percent = 0
    private var exclude: List<String> = emptyList()
    private var interval = 0L
    /**
     * The time of the last reported event of each name. Entries are never removed.
     */
    private val lastSentTimes = HashMap<String, Long>()

    fun setConfig(enabled: Boolean, percent: Int, exclude: List<String>, interval: Long) {
        this.enabled = enabled
        this.percent = percent
        this.exclude = exclude
        this.interval = interval
    }

    @Synchronized
    fun track(param: TrackEventParam) {
        // Sampling happens per call. percent 30 passes when nextInt(100) is 0 to 29, about 30
        // events in 100. 0 sends none, and 100 or more sends all.
        if (!enabled || param.event in exclude || Random.nextInt(100) >= percent) {
            return
        }
        val lastSentTime = lastSentTimes[param.event]
        // interval is in seconds and param.time in milliseconds. With interval 60, a repeat within
        // 60,000 ms of the last reported one is dropped.
        if (lastSentTime != null && param.time - lastSentTime < interval * 1000) {
            return
        }
        // Only reported events reset the wait. Sampled-out and dropped ones do not.
        lastSentTimes[param.event] = param.time
        Log.i("EventTracker", "${MmkvStore.baseUrl} app=${MmkvStore.appId} channel=${MmkvStore.channel} $param")
    }
}
