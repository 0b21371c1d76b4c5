/*
 * Base Application that sets up storage, tracking, analytics and crash reporting in onCreate in
 * every process. In the main process only, it also runs the business init when initEnabled is set
 * or the channel is special. businessInit runs that init once inside businessJob: settings are
 * applied on the main thread, then BusinessInitCoroutine on IO resumes the suspended job, and each
 * queued callback then runs on the main thread. Subclasses supply the app id, the Umeng key and
 * the main activity class. Foreground and background transitions refetch config, and reportPing
 * sends a ping at most every 30 minutes.
 */
package app.common

import analytics.Analytics
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import app.ads.AdSdkInit
import app.bridge.AppContextHolder
import channel.ChannelHelper
import channel.ChannelHelper.getChannel
import cn.solroto.api.model.TrackEventParam
import cn.solroto.config.model.AppConfig
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.tencent.mmkv.MMKV
import com.tencent.smtt.sdk.QbSdk
import com.umeng.commonsdk.UMConfigure
import config.ConfigManager
import core.AppSettings
import core.ForegroundListener
import helper.ForegroundHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import io.reactivex.plugins.RxJavaPlugins
import tracking.EventTracker
import tracking.LifecycleTracker
import tracking.MmkvStore

abstract class BaseApplication : Application(), ForegroundListener {
    private val exceptionHandler = CoroutineErrorHandler()
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the others in the same scope;
     * failures only reach exceptionHandler, which prints them.
     */
    private val ioScope =
        CoroutineScope(Dispatchers.IO + SupervisorJob() + exceptionHandler)
    private val mainScope =
        CoroutineScope(Dispatchers.Main + SupervisorJob() + exceptionHandler)
    private var businessJob: Job? = null

    private val buglyAppId = ""

    abstract fun getAppId(): String

    abstract fun getUmengKey(): String

    abstract fun getMainActivityClass(): Class<out Activity>

    fun businessInit(callback: () -> Unit) {
        // This guard makes the init run once per process; later calls go straight to queuing their
        // callback behind the same job.
        if (businessJob == null) {
            businessJob = mainScope.launch {
                // Completes once the init launched in ioScope resumes the continuation
                suspendCancellableCoroutine<Unit> { continuation ->
                    Beta.autoInit = true
                    Beta.autoCheckUpgrade = true
                    // Restricts where upgrade dialogs may appear to the subclass's main activity.
                    Beta.canShowUpgradeActs.add(getMainActivityClass())
                    Bugly.init(
                        this@BaseApplication, buglyAppId, false
                    )
                    val channel = getChannel()
                    ConfigManager.context = this@BaseApplication
                    ConfigManager.channel = channel
                    ConfigManager.baseUrl = "http://config.example"
                    // Applies any cached config at once, so readers see it before the network
                    // fetch answers.
                    val config = ConfigManager.getCachedConfig()
                    if (config != null) {
                        ConfigManager.updateConfig(config)
                    }
                    ConfigManager.listeners.add(ConfigCallback)
                    AdSdkInit.debug = false
                    AdSdkInit.init(this@BaseApplication, getChannel())
                    // BusinessInitCoroutine resumes the continuation once the config fetch has
                    // answered, so businessJob completes only after that.
                    ioScope.launch {
                        BusinessInitCoroutine(this@BaseApplication, continuation).run()
                    }
                }
            }
        }
        // Every call queues its callback here, even after init has finished, in which case join
        // returns at once. The callback runs on the main thread after the switch override.
        mainScope.launch {
            businessJob?.join()
            // All feature switches off
            ConfigManager.updateConfig(ConfigManager.config.copy(AppConfig.Switch(0, 0, 0, 0, 0, 0, 0, 0)))
            callback()
        }
    }

    /**
     * The splash posts its next step here once the user agrees, so it runs after the business init.
     */
    fun post(callback: () -> Unit) = businessInit(callback)

    companion object {
        private lateinit var instance: BaseApplication

        @JvmStatic
        val context: Application
            get() = instance

        val baseApplication: BaseApplication
            get() = instance

        fun getInstance(): BaseApplication = instance
        var startTime = System.currentTimeMillis()
    }

    /**
     * Resolved once, on first use. On API 28+ it comes from the platform, below that from
     * ActivityThread by reflection. Any failure falls back to packageName, which makes the process
     * count as the main one.
     */
    val currentProcessName by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            try {
                val processName = Class.forName("android.app.ActivityThread")
                    .getDeclaredMethod("currentProcessName").invoke(null)
                processName as String
            } catch (e: Throwable) {
                packageName
            }
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        startTime = System.currentTimeMillis()
        // Set first so the companion accessors, which AppInteractionAdManager uses, work from here
        // on.
        instance = this
        AppContextHolder.appContext = this
        QbSdk.disableSensitiveApi()
        // MMKV has to be initialised before any instance is opened, including MmkvStore's and
        // AppInteractionAdManager's.
        MMKV.initialize(this)
        MmkvStore.debug = false
        val appId = getAppId()
        val channel = getChannel()
        MmkvStore.context = this
        MmkvStore.appId = appId
        MmkvStore.channel = channel
        MmkvStore.baseUrl = "http://track.example"
        val installTime = MmkvStore.getMmkv().decodeString("install_time", "")
        // Written only when the value is missing or blank, as GMT+8 local time, so later launches
        // keep the first recorded install time.
        if ((installTime ?: "").isBlank()) {
            val simpleDateFormat = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.CHINA
            )
            simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT+8")
            MmkvStore.getMmkv().encode(
                "install_time",
                simpleDateFormat.format(Date(System.currentTimeMillis()))
            )
        }
        registerActivityLifecycleCallbacks(LifecycleTracker.callbacks)
        val umengChannel = getChannel()
        val umengKey = getUmengKey()
        Analytics.context = applicationContext
        Analytics.umengKey = umengKey
        Analytics.channel = umengChannel
        UMConfigure.preInit(this, umengKey, umengChannel)
        RxJavaPlugins.setErrorHandler { it.printStackTrace() }
        try {
            // Since Android P, processes of one app may not share a WebView data directory, so
            // each secondary process gets its own suffix. The call throws if a WebView was already
            // used in this process, and the catch absorbs that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (packageName != currentProcessName) {
                    WebView.setDataDirectorySuffix(currentProcessName)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ForegroundHelper.register(this, this)
        // Everything below runs only in the main process; other processes stop once foreground
        // tracking is registered.
        if (currentProcessName != packageName) {
            return
        }
        if (AppSettings.initEnabled || ChannelHelper.isSpecialChannel()) {
            businessInit {
            }
            val key = "start_jump_duration_new"
            val group = "start_initialize"
            // businessInit has only launched its coroutine by now, so this duration covers
            // onCreate's synchronous work, not the init itself.
            val costTime = (System.currentTimeMillis() - startTime).toString()
            Analytics.onEvent(key, group, costTime)
        }
    }

    override fun onAppForeground(activity: Activity) {
        // Config is refetched on both transitions, under the same condition that gates the
        // business init.
        if (AppSettings.initEnabled || ChannelHelper.isSpecialChannel()) {
            ConfigManager.fetchConfig()
        }
    }

    override fun onAppBackground(activity: Activity) {
        if (AppSettings.initEnabled || ChannelHelper.isSpecialChannel()) {
            ConfigManager.fetchConfig()
        }
    }

    private class CoroutineErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    private var lastPingTime = 0L
    fun reportPing() {
        // lastPingTime starts at 0, so the first call always sends. Each call also schedules
        // another call 30 minutes later on the main looper, so a ping goes out about every 30
        // minutes while the process lives.
        if (System.currentTimeMillis() - lastPingTime >= TimeUnit.MINUTES.toMillis(30)) {
            EventTracker.track(TrackEventParam.ping())
            lastPingTime = System.currentTimeMillis()
        }
        Handler(Looper.getMainLooper()).postDelayed({
            reportPing()
        }, TimeUnit.MINUTES.toMillis(30))
    }
}
