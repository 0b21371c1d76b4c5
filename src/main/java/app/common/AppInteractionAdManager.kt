/*
 * Schedules the home-screen interstitial ad from remote config. start waits first_show seconds
 * before the first attempt, and checkNext chains each later attempt after an ad closes, fails to
 * load, or is skipped. An attempt is skipped while the app is in the background or another ad
 * SDK's activity is on top. A per-day show count and last show time are kept in MMKV and stop the
 * chain once show_limit is reached. All scheduling runs on the main dispatcher.
 */
package app.common

import app.anim.CurrentActivity
import app.bridedex.DateUtils
import app.splash.AdManager
import cn.opip.tool.R
import com.tencent.mmkv.MMKV
import config.ConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lifecycle.ForegroundTracker
import listener.AdListener
import model.AdInfo
import model.AdType
import util.isFromPackage

object AppInteractionAdManager {
    /**
     * Main dispatcher, so delays end and ad loading starts on the UI thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private val storage = MMKV.mmkvWithID("AppInteractionAdManager")
    private var appJob: Job? = null

    fun start() {
        // Calling start again replaces the pending first attempt; for example, first_show of 5
        // waits 5000 ms from the latest call.
        appJob?.cancel()
        appJob = scope.launch {
            val firstShowDelay = ConfigManager.config.home_insert_ad.first_show * 1000L
            delay(firstShowDelay)
            showInterstitial()
        }
    }

    fun checkNext() {
        val homeInsertAd = ConfigManager.config.home_insert_ad
        // An interval of zero or less turns off every repeat, leaving only the first attempt from
        // start.
        if (homeInsertAd.show_interval <= 0) {
            return
        }
        // Example: with show_limit 3 and three shows already counted today, no further attempt is
        // scheduled.
        if (homeInsertAd.show_limit <= getTodayShowCount()) {
            return
        }
        scope.launch {
            val interval = homeInsertAd.show_interval * 1000L
            delay(interval)
            showInterstitial()
        }
    }

    private fun showInterstitial() {
        // If the tracker is missing, the exception is only printed and the flag stays false, so
        // the ad is treated as being in the foreground.
        var isBackground = false
        try {
            val foreground = ForegroundTracker.instance
                ?: throw IllegalStateException("Foreground is not initialised - invoke at least once with parameterised init/get")
            if (foreground.isForeground) {
                isBackground = false
            } else {
                isBackground = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (isBackground) {
            checkNext()
            return
        }
        val activity = CurrentActivity.getCurrentActivity()
        // An ad SDK's own activity is on top: try again later
        if (activity != null && (activity.isFromPackage("com.qihoo.loader.a") || activity.isFromPackage(
                "com.baidu.mobads"
            ) || activity.isFromPackage("com.bytedance.sdk") || activity.isFromPackage(
                "com.kwad.sdk"
            ) || activity.isFromPackage("com.qq.e.ads") || activity.isFromPackage(
                "com.ss.android"
            ))
        ) {
            checkNext()
            return
        }
        val context = BaseApplication.context
        val adPositionId = context.getString(R.string.ad_home_insert)
        AdManager.loadAd(adPositionId, AdType.INTERACTION, InteractionAdCallback())
    }

    /**
     * When the stored last show time falls on another day (MMKV decodes a missing key as 0), this
     * also writes 0 back to the stored count, so reading it resets it.
     */
    private fun getTodayShowCount(): Int {
        val now = System.currentTimeMillis()
        val lastShowTime = storage.decodeLong("lastShowTime")
        val isSameDay = DateUtils.isSameDay(now, lastShowTime)
        var count: Int
        if (!isSameDay) {
            storage.encode("showCount", 0)
            count = 0
        } else {
            count = storage.decodeInt("showCount")
        }
        return count
    }

    /**
     * Counts each shown interstitial for today; once it closes, or when none could be loaded, the
     * next check is scheduled.
     */
    private class InteractionAdCallback : AdListener() {
        override fun onAdShow(adInfo: AdInfo) {
            // The count is read before lastShowTime is updated, so the first show on a new day
            // resets the count to 0 and then stores 1.
            storage.encode("showCount", getTodayShowCount() + 1)
            storage.encode("lastShowTime", System.currentTimeMillis())
        }

        override fun onAdClose(adInfo: AdInfo) {
            checkNext()
        }

        override fun onAdLoadError(errorCode: String, errorMsg: String) {
            checkNext()
        }
    }
}
