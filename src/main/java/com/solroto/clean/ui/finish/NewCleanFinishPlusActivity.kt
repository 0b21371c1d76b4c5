/*
 * Shows the result page after a cleaning or speed-up tool finishes, with a header chosen by the
 * page title, two native ad slots and up to two recommendation cards for other tools. initView
 * reads the launch extras and asks the presenter's card provider for two cards. It then fills the
 * header through initHeadView, and finally loads an interstitial ad and starts a one-shot location
 * lookup. Tapping a card logs an analytics event picked by the page title, launches the tool named
 * by the card's item title and finishes this page. Closing the interstitial, or failing to load
 * it, finishes the page three seconds later. newIntent is lateinit, so onViewCreated or
 * onNewIntent must assign it before initView runs.
 */
package com.solroto.clean.ui.finish

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import listener.AdListener
import app.splash.AdManager
import model.AdInfo
import model.AdType
import app.ads.AdContainerListener
import app.ads.AdSdkInit
import analytics.Analytics
import app.bridge.AppContextHolder
import app.cleanup.CleanActionSelector
import app.cleanup.CleanCardItem
import app.cleanup.CleanCardProvider
import contract.FinishView
import di.ActivityComponent
import header.HeaderStore
import notifyclean.NotifyCleanActivity
import ui.finish.FinishPresenter
import settings.SettingsUtils
import tools.ApkScanUtils
import app.bridedex.AppPrefs
import app.bridedex.ToastUtils
import util.AppUtils

import cn.opip.tool.R
import cn.solroto.api.model.HeaderBean

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.qq.e.comm.managers.GDTAdSdk
import com.solroto.clean.base.BaseMvpActivity
import com.solroto.clean.tool.gifmaker.activity.GifShowActivity
import com.solroto.clean.tool.tiktok.activity.TikTokCleanActivity
import com.solroto.clean.tool.wechat.activity.WechatCleanHomeActivity
import com.solroto.clean.ui.clean.activity.NowCleanActivity
import com.solroto.clean.ui.main.activity.PhoneCleanActivity
import com.solroto.clean.ui.main.activity.PhoneCoolingActivity
import com.solroto.clean.ui.main.activity.PhoneSuperPowerActivity
import com.solroto.clean.ui.main.bean.BubbleCollected
import com.solroto.clean.ui.viruskill.VirusKillActivity
import com.solroto.clean.widget.FinishCardView

import kotlinx.coroutines.delay

/**
 * Implements FinishView; the scratch-card, gold-coin dialog and netError callbacks are left empty
 * here.
 */
class NewCleanFinishPlusActivity : BaseMvpActivity<FinishPresenter>(), FinishView {
    /**
     * Read from the "title" extra in initView. It selects the header branch in initHeadView and
     * the analytics event in onRecommendViewClick, seeds CleanActionSelector, and is shown in
     * left_title.
     */
    private var titleName = ""
    private lateinit var actionSelector: CleanActionSelector
    /**
     * Read from the launching intent's "featuresPopItemId" extra; in this class it only picks
     * which debug log line initView writes.
     */
    private var featuresPopItemId = 0
    private var isDailyTask = false
    private var isChargingLock: Int = 0
    /**
     * The Intent that initView reads its title and flags from; onViewCreated sets it first and
     * onNewIntent replaces it.
     */
    private lateinit var newIntent: Intent;

    private var isExternalClean: Boolean = false

    /**
     * Set true by resetView and cleared by the first window focus gain after that.
     */
    private var isFirst = true
    /**
     * Read from the "isInstall" extra; onPause only logs when it is 3.
     */
    private var isInstall: Int = 0
    private var adPos1 = ""
    private var adPos2 = ""

    // The page's views in its layout.
    private val card_1 get() = findViewById<FinishCardView>(R.id.card_1)!!
    /**
     * Like card_1, each getter calls findViewById again on every read, and !! throws a
     * NullPointerException if the id is missing, so they only work once the layout has been set.
     */
    private val card_2 get() = findViewById<FinishCardView>(R.id.card_2)!!
    private val function_title get() = findViewById<TextView>(R.id.function_title)!!
    private val function_sub_title get() = findViewById<TextView>(R.id.function_sub_title)!!
    private val function_icon get() = findViewById<ImageView>(R.id.function_icon)!!
    private val left_title get() = findViewById<TextView>(R.id.left_title)!!
    private val iv_back get() = findViewById<View>(R.id.iv_back)!!
    private val ad_container_1 get() = findViewById<FrameLayout>(R.id.ad_container_1)!!
    private val ad_container_2 get() = findViewById<FrameLayout>(R.id.ad_container_2)!!

    fun getFunctionTitle(): String {
        if (titleName == null) {
            titleName = "一键加速"
        }
        return titleName
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_clean_finish_plus_layout
    }

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun initView() {
        LogUtils.d("进入--featuresPopItemId--000--$isDailyTask")
        // The title comes from newIntent, but the two extras below come from the intent property,
        // which still returns the launching Intent after onNewIntent because setIntent is never
        // called.
        titleName = newIntent.getStringExtra("title") ?: ""
        if (intent != null) {
            isChargingLock = intent.getIntExtra("isChargingLock", 0)
            featuresPopItemId = intent.getIntExtra("featuresPopItemId", 0)
        }
        isExternalClean = newIntent.getBooleanExtra("isExternalClean", false)
        isInstall = newIntent.getIntExtra("isInstall", 0)

        // A new selector is built on every initView, so it always matches the current titleName.
        actionSelector = CleanActionSelector(titleName)
        // Both cards are hidden first; a card stays hidden when the provider returns null for it.
        resetView()
        initTitle()
        initHeadView()
        initEvent()

        mPresenter.also { presenter ->
            val firstCard = presenter.cardProvider.run {
                // Sets the provider cursor to -1 before the first nextCard call. The second call
                // below follows with no reset, so the two cards come from consecutive calls.
                cursor = -1
                nextCard()
            }
            firstCard?.let { presenter.view.visibleRecommendViewFirst(it) }

            val secondCard = presenter.cardProvider.run {
                nextCard()
            }
            secondCard?.let { presenter.view.visibleRecommendViewSecond(it) }
            // With no second card the scratch-card hook runs, otherwise the gone hook; both have
            // empty bodies in this class.
            if (secondCard == null) {
                presenter.view.visibleScratchCardView()
            } else {
                presenter.view.goneScratchCardView()
            }
        }
        // Stores true under "used_protect" in settings each time the page is set up.
        SettingsUtils.putBoolean(activity, "used_protect", true)

        LogUtils.d("进入--featuresPopItemId--000--  $featuresPopItemId")
        // Values 1 to 5 only write a log line, and any other value does nothing.
        when (featuresPopItemId) {
            1 -> {
                LogUtils.d("进入--featuresPopItemId--11--  $featuresPopItemId")
            }
            2 -> {
                LogUtils.d("进入--featuresPopItemId--22--  $featuresPopItemId")
            }
            3 -> {
                LogUtils.d("进入--featuresPopItemId--33--  $featuresPopItemId")
            }
            4 -> {
                LogUtils.d("进入--featuresPopItemId--44--  $featuresPopItemId")
            }
            5 -> {
                LogUtils.d("进入--featuresPopItemId--55--  $featuresPopItemId")
            }
            else -> {
            }
        }
        // Runs on every initView, so a new intent or a permission result starts both the ad load
        // and the location lookup again.
        showAdAndUpdateLocation()
    }

    private fun resetView() {
        card_1.visibility = View.GONE
        card_2.visibility = View.GONE
        isFirst = true
    }

    override fun visibleRecommendViewFirst(item: CleanCardItem) {
        LogUtils.d("进入--setRecommendViewData--" + item.imageIcon)
        setRecommendViewData(card_1, item)
    }

    override fun visibleRecommendViewSecond(item: CleanCardItem) {
        setRecommendViewData(card_2, item)
        LogUtils.d("进入--setRecommendViewData--" + item.imageIcon)
    }

    override fun visibleScratchCardView() {

    }

    override fun goneScratchCardView() {

    }

    override fun showGoldCoinDialog(bubbleCollected: BubbleCollected, isColdFingerLock: Boolean) {
    }

    /**
     * Called by the listener set in setRecommendViewData, with the card that was tapped and the
     * title of the item shown on it.
     */
    private fun onRecommendViewClick(cardView: FinishCardView, functionName: String) {
        LogUtils.d("startPellaNia---000---$functionName")
        // Report which of the two recommendation cards was clicked on this result page
        when (titleName) {
            "一键清理" -> {
                // Any card other than card_1 counts as the second slot in the event.
                if (cardView == card_1) {
                    Analytics.onEvent("clear_over_click", "button_id", "result_function_1")
                } else {
                    Analytics.onEvent("clear_over_click", "button_id", "result_function_2")
                }
            }
            "微信专清" -> {
                if (cardView == card_1) {
                    Analytics.onEvent("clean_weixin_over_click", "button_id", "result_function_1")
                } else {
                    Analytics.onEvent("clean_weixin_over_click", "button_id", "result_function_2")
                }
            }
            "抖音专清" -> {
                if (cardView == card_1) {
                    Analytics.onEvent("clean_douyin_over_click", "button_id", "result_function_1")
                } else {
                    Analytics.onEvent("clean_douyin_over_click", "button_id", "result_function_2")
                }
            }
            "网络加速" -> {
                if (cardView == card_1) {
                    Analytics.onEvent("clean_wifi_over_click", "button_id", "result_function_1")
                } else {
                    Analytics.onEvent("clean_wifi_over_click", "button_id", "result_function_2")
                }
            }
            else -> {
                if (cardView == card_1) {
                    Analytics.onEvent("clear_over_click", "button_id", "result_function_1")
                } else {
                    Analytics.onEvent("clear_over_click", "button_id", "result_function_2")
                }
            }
        }
        // functionName is the item title. A name with no branch here launches nothing.
        when (functionName) {
            "一键清理" -> startClean()
            "内存加速" -> startAcc()
            "微信专清" -> startWechatClean()
            "快手专清" -> startGifShowClean()
            "手机降温" -> startCool()
            "抖音专清" -> startTikTokClean()
            "病毒查杀" -> startVirus()
            "超强省电" -> startPower()
            "通知栏清理数据" -> startNotify()
            else -> {
            }
        }
        // finish() runs after every branch, including names with no match and the launch methods
        // that only show a toast because the app is not installed.
        finish()
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Each call makes the card visible and replaces its click listener, so the latest item decides
     * which tool a tap starts.
     */
    private fun setRecommendViewData(cardView: FinishCardView, item: CleanCardItem) {
        LogUtils.d("进入--setRecommendViewData--" + item.imageIcon)
        cardView.visibility = View.VISIBLE
        cardView.setImage(item.imageIcon)
        cardView.setSubTitle1(item.content1)
        cardView.setSubTitle2(item.content2)
        cardView.setButtonText(item.buttonText)
        cardView.setOnClickListener {
            onRecommendViewClick(cardView, item.title)
        }
    }

    private fun initHeadView() {
        LogUtils.d("进入--titleName--$titleName")
        // Branches are checked top to bottom and the first match wins. A title with no match keeps
        // the layout's default header and loads neither native ad.
        when (titleName) {
            "建议清理", "立即清理", "一键清理" -> {
                showSuggestClearView()
            }
            "一键加速" -> {
                showOneKeySpeedUp()
            }
            "病毒查杀" -> {
                showKillVirusView()
            }
            "超强省电" -> {
                showPowerSaving()
            }
            "微信专清" -> {
                showWeiXinClear()
            }
            "抖音专清" -> {
                showTikTokClear()
            }
            "快手专清" -> {
                showGifShowClear()
            }
            "手机降温" -> {
                showPhoneCold()
            }
            "通知栏清理" -> {
                showNotificationClear()
            }
            "网络加速" -> {
                showNetSpeedUp()
            }
            "手机清理" -> {
                showPhoneClear()
            }
            "深度清理" -> {
                showDeepClean()
            }
            // These two compare against string resources, so the text they match depends on the
            // resources loaded for the current configuration.
            getString(R.string.network_speed_check) -> {
                showWifiSpeed()
            }
            getString(R.string.tool_soft_check) -> {
                showWifiCheck()
            }
        }
    }

    private fun showSuggestClearView() {
        LogUtils.d("进入--showSuggestClearView-")
        val prefs =
            AppUtils.getNamedPrefs(AppContextHolder.getContext(), "clean_used")
        // Expects "number:unit". The default "201: MB" splits into "201" and " MB", so sizeText
        // becomes "201 MB". A stored value without ':' has no second part, and indexing it throws.
        val storedSize: String = prefs.getString("save_clean_storage_num", "201: MB")!!
        val sizeParts = storedSize.split(":")
        val sizeNumber = sizeParts[0]
        val sizeText = sizeNumber + sizeParts[1]
        // The 2.0f size applies only to the number part, which is characters 0 to sizeNumber.length.
        val sizeSpan = ApkScanUtils.createSizedSpan(sizeText, 2.0f, 0, sizeNumber.length)
        function_title.text = sizeSpan
        function_sub_title.text = "垃圾已清理"
        initHomeAd(ad_container_1, getString(R.string.ad_clean_memory_1))
        initHomeAd(ad_container_2, getString(R.string.ad_clean_memory_2))
        // This header, the one for the chat-app clean and the network speed-up also log a
        // page-view event; the other headers do not.
        Analytics.onEvent("clear_over_page")
    }

    private fun showOneKeySpeedUp() {
        val prefs = AppUtils.getNamedPrefs(
            AppContextHolder.getContext(),
            "clean_used"
        )
        // With the default "20" the title is "运行速度已提升20%", which is 10 characters long. The span
        // therefore runs from 10-1-2=7 to 9, bolding "20" but not the trailing '%'.
        val speedNumStr = prefs.getString("save_one_key_speed_num", "20")
        val title = "运行速度已提升$speedNumStr%"
        val titleSpan = SpannableString(title)
        titleSpan.setSpan(
            StyleSpan(Typeface.BOLD),
            title.length - 1 - speedNumStr!!.length,
            title.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        function_title.text = titleSpan
        function_sub_title.text = "快试试其他功能吧！"
        initHomeAd(ad_container_1, getString(R.string.ad_clean_memory_1))
        initHomeAd(ad_container_2, getString(R.string.ad_clean_memory_2))
    }

    private fun showKillVirusView() {
        LogUtils.d("进入--showKillVirusView--$titleName")
        // Only this header hides the subtitle; the others set its text.
        function_sub_title.visibility = View.GONE
        function_title.text = "安全，已经解决所有风险"
        initHomeAd(ad_container_1, getString(R.string.ad_clean_memory_1))
        initHomeAd(ad_container_2, getString(R.string.ad_clean_memory_2))
    }

    private fun showPowerSaving() {
        function_title.text = "已达到最佳状态"
        function_sub_title.text = "快去体验其他功能"
        initHomeAd(ad_container_1, getString(R.string.ad_clean_memory_1))
        initHomeAd(ad_container_2, getString(R.string.ad_clean_memory_2))
    }

    private fun showWeiXinClear() {
        function_title.text = "已清理"
        function_sub_title.text = "快试试其他功能吧！"
        initHomeAd(ad_container_1, getString(R.string.ad_clean_memory_1))
        initHomeAd(ad_container_2, getString(R.string.ad_clean_memory_2))
        Analytics.onEvent("clean_weixin_over_page")
    }

    private fun showTikTokClear() {
        function_title.text = "已清理"
        function_sub_title.text = "快试试其他功能吧！"
        initHomeAd(ad_container_1, getString(R.string.ad_clean_memory_1))
        initHomeAd(ad_container_2, getString(R.string.ad_clean_memory_2))
        Analytics.onEvent("clean_douyin_over_page")
    }

    private fun showGifShowClear() {
        function_title.text = "已清理"
        function_sub_title.text = "快试试其他功能吧！"
        initHomeAd(ad_container_1, getString(R.string.ad_clean_memory_1))
        initHomeAd(ad_container_2, getString(R.string.ad_clean_memory_2))
    }

    private fun showPhoneCold() {
        // Example: a cool number of 5 gives "成功降温5°C", which is 7 characters. indexOf returns 4,
        // so the bold span covers "5°C", up to the end of the title.
        val coolNum = AppPrefs.getCoolNum().toString()
        val title = "成功降温${coolNum}°C"
        val titleSpan = SpannableString(title)
        // The same bold span is applied to both the title and the subtitle
        val span = StyleSpan(Typeface.BOLD)
        titleSpan.setSpan(
            span,
            title.indexOf(coolNum),
            title.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        function_title.text = titleSpan
        val subtitle = "60s" + "后达到最佳降温效果"
        val subtitleSpan = SpannableString(subtitle)
        // indexOf("s") is 2 in "60s后…", so only "60" is bolded.
        subtitleSpan.setSpan(
            span,
            0,
            subtitle.indexOf("s"),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        function_sub_title.text = subtitleSpan
        initHomeAd(ad_container_1, getString(R.string.ad_clean_memory_1))
        initHomeAd(ad_container_2, getString(R.string.ad_clean_memory_2))
    }

    private fun showNotificationClear() {
        function_icon.setImageResource(R.mipmap.finish_icon_notification)
        function_title.text = "通知栏很干净"
        function_sub_title.text = "快去体验其他清理功能"
        initHomeAd(ad_container_1, getString(R.string.ad_clean_memory_1))
        initHomeAd(ad_container_2, getString(R.string.ad_clean_memory_2))
    }

    private fun showNetSpeedUp() {
        // The value is used as a String here: its length bounds the size span and it is joined
        // with "%".
        val upNetSpeed = AppPrefs.getSpeedNetworkValue()

        val percentSign = "%"
        val netSpeedStr = upNetSpeed + percentSign
        val speedSpan = SpannableString(netSpeedStr)
        // AbsoluteSizeSpan(int) takes pixels. The value is 48 scaled by the font density and
        // rounded by +0.5, so a scaledDensity of 3.0 gives 144.5 and then 144 px.
        val absoluteSizeSpan =
            AbsoluteSizeSpan((resources.displayMetrics.scaledDensity * 48.0f + 0.5f).toInt())
        // Only the number is enlarged; the '%' keeps the TextView's normal size.
        speedSpan.setSpan(
            absoluteSizeSpan,
            0,
            upNetSpeed.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        function_title.text = speedSpan
        function_sub_title.text = "网络已提速"
        initHomeAd(ad_container_1, getString(R.string.ad_clean_memory_1))
        initHomeAd(ad_container_2, getString(R.string.ad_clean_memory_2))
        Analytics.onEvent("clean_wifi_over_page")
    }

    private fun showWifiSpeed() {
        val wifiSpeed =
            AppUtils.getNamedPrefs(AppContextHolder.getContext(), "key_caches_files")
                .getFloat(
                    "WIFI_SPEED_RESULT",
                    10f
                )
        val speedText: String
        // The stored speed is treated as KB/s and defaults to 10f, shown as "10.0 KB/s". Values
        // above 1024 are divided into MB/s, so 2048 shows "2.0 MB/s", while exactly 1024 stays
        // "1024.0 KB/s".
        speedText = if (wifiSpeed > 1024) {
            "${wifiSpeed / 1024} MB/s"
        } else {
            "$wifiSpeed KB/s"
        }
        function_icon.visibility = View.GONE
        function_title.text = speedText
        function_title.textSize = 32f
        function_title.typeface = Typeface.DEFAULT_BOLD
        // Uses the same threshold as the unit choice, so an MB/s reading always gets the longer
        // subtitle.
        if (wifiSpeed > 1024) {
            function_sub_title.text = "可进行正常聊天、上网、游戏、视频"
        } else {
            function_sub_title.text = "可进行正常聊天、上网"
        }
        initHomeAd(ad_container_1, getString(R.string.ad_clean_memory_1))
        initHomeAd(ad_container_2, getString(R.string.ad_clean_memory_2))
    }

    private fun showWifiCheck() {
        function_icon.setImageResource(R.drawable.ic_wifi_check)
        function_title.text = "未检测到可疑设备"
        function_sub_title.text = "当前网络状况较好"
        initHomeAd(ad_container_1, getString(R.string.ad_clean_memory_1))
        initHomeAd(ad_container_2, getString(R.string.ad_clean_memory_2))
    }

    private fun showPhoneClear() {
        function_title.text = "已达到最佳状态"
        function_sub_title.text = "快去体验其他清理功能"
        initHomeAd(ad_container_1, getString(R.string.ad_clean_memory_1))
        initHomeAd(ad_container_2, getString(R.string.ad_clean_memory_2))
    }

    private fun showDeepClean() {
        function_title.text = "您的手机很干净，继续保持"
        function_sub_title.text = "快去体验其他清理功能"
        initHomeAd(ad_container_1, getString(R.string.ad_clean_memory_1))
        initHomeAd(ad_container_2, getString(R.string.ad_clean_memory_2))
    }

    fun startClean() {
        // Each start method marks its card type as dismissed on the shared CleanCardProvider
        // before launching. The chat, short-video and gif-show launches set the flag only when the
        // app is installed.
        CleanCardProvider.instance.cleanDismissed = true
        val intent = Intent(this, NowCleanActivity::class.java)
        intent.putExtra("fromRecommend", true)
        startActivity(intent)
    }

    private fun startWechatClean() {
        // Returns before the dismissed flag is set, so a missing app only produces the toast.
        if (!ApkScanUtils.isChatAppInstalled()) {
            ToastUtils.showToastRes(R.string.tool_no_install_chat)
            return
        }
        CleanCardProvider.instance.wechatDismissed = true
        LogUtils.d("startPellaNia---000---")
        startActivity(WechatCleanHomeActivity::class.java)
    }

    private fun startVirus() {
        CleanCardProvider.instance.virusDismissed = true
        startActivity(VirusKillActivity::class.java)
    }

    private fun startNotify() {
        CleanCardProvider.instance.noticeDismissed = true
        NotifyCleanActivity.start(activity)
    }

    private fun startCool() {
        CleanCardProvider.instance.coolDownDismissed = true
        startActivity(PhoneCoolingActivity::class.java)
    }

    private fun startPower() {
        CleanCardProvider.instance.powerSaveDismissed = true
        startActivity(PhoneSuperPowerActivity::class.java)
    }

    private fun startAcc() {
        CleanCardProvider.instance.accelerateDismissed = true
        val bundle = Bundle()
        // PhoneCleanActivity receives the speed-up title under "title_name" in the bundle.
        bundle.putString("title_name", getString(R.string.tool_one_key_speed))
        startActivity(PhoneCleanActivity::class.java, bundle)
    }

    private fun startTikTokClean() {
        var installed = false
        val packageName = "com.ss.android.ugc.aweme"
        val packageManager = mContext?.packageManager
        var packageInfo: PackageInfo? = null
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent. The catch
            // leaves packageInfo null, and a null mContext also leaves it null, so both cases
            // count as not installed.
            packageInfo = packageManager?.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        installed = packageInfo != null
        if (installed) {
            CleanCardProvider.instance.tikTokDismissed = true
            startActivity(Intent(activity, TikTokCleanActivity::class.java))
        } else {
            ToastUtils.showToastText("您还未安装抖音！", Toast.LENGTH_SHORT)
        }
    }

    private fun startGifShowClean() {
        var installed = false
        val packageName = "com.smile.gifmaker"
        val packageManager = mContext?.packageManager
        var packageInfo: PackageInfo? = null
        try {
            // Uses the same install check as startTikTokClean, for a different package name.
            packageInfo = packageManager?.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        installed = packageInfo != null
        if (installed) {
            CleanCardProvider.instance.kuaishouDismissed = true
            startActivity(Intent(activity, GifShowActivity::class.java))
        } else {
            ToastUtils.showToastText("您还未安装快手！", Toast.LENGTH_SHORT)
        }
    }

    override fun netError() {}
    private fun initTitle() {
        left_title.text = titleName
        // initEvent later sets this listener again, replacing it with one that behaves the same.
        iv_back.setOnClickListener { onBackPressed() }
    }

    private fun initEvent() {
        left_title.setOnClickListener {
            // A tap on the title records the back action and clears the chat-clean flag on the
            // selector before going back. The back arrow skips both steps.
            actionSelector.run {
                setDoBackClick()
                setFromWechatClean(false)
            }
            onBackPressed()
        }
        iv_back.setOnClickListener { onBackPressed() }
    }

    private fun initHomeAd(
        adContainer: FrameLayout,
        adPosition: String
    ) {
        // Loads a native template ad for the given position and hands AdContainerListener the
        // container to show it in.
        AdSdkInit.loadNativeTemplate(adPosition, AdContainerListener(adContainer))
    }

    override fun onViewCreated() {
        super.onViewCreated()
        mPresenter.also {
            // The first assignment of newIntent, which initView depends on.
            newIntent = intent
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the back key updates the selector. Every key, including back, still goes to
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            actionSelector.run {
                setDoBackClick()
                setFromWechatClean(false)
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        when (isInstall) {
            3 -> LogUtils.d("isInstall-----清理结果--- $isInstall")
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    private fun showAdAndUpdateLocation() {
        val adPosition = getString(R.string.ad_clean_result_insert)
        val listener: AdListener = object : AdListener() {
            override fun onAdClose(adInfo: AdInfo) {
                // Both close and load error show the SDK dialog and then finish the page after
                // 3000 ms. The coroutine belongs to lifecycleScope, so it is cancelled if the
                // activity is destroyed first.
                GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog { }
                lifecycleScope.launchWhenCreated {
                    delay(3000)
                    finish()
                }
            }

            override fun onAdLoadError(errorCode: String, errorMessage: String) {
                GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog { }
                lifecycleScope.launchWhenCreated {
                    delay(3000)
                    finish()
                }
            }

            override fun onAdShow(adInfo: AdInfo) {
                // If the ad has no provider, nothing is shown and the page stays open.
                adInfo.provider?.showAd(this@NewCleanFinishPlusActivity)
            }
        }
        AdManager.AdManagerHolder.loadInteraction(
            adPosition, AdType.INTERACTION, listener
        )
        // Any Throwable from creating, configuring or starting the client is swallowed. The
        // interstitial request above has already been sent by then.
        try {
            val locationClient = AMapLocationClient(this)
            locationClient.setLocationListener { location ->
                locationClient.stopLocation()
                // A location is stored only when the city is non-blank and does not contain "***";
                // otherwise the result is dropped.
                if (!location.city.isNullOrBlank()
                    && !location.city.contains("***")
                ) {
                    // A null street becomes "", and latitude and longitude are stored as their
                    // Double text.
                    val locationBean = HeaderBean.Location(
                        location.province, location.city, location.district,
                        location.street ?: "", location.latitude.toString(),
                        location.longitude.toString()
                    )
                    HeaderStore.setLocation(locationBean)
                }
            }
            val option = AMapLocationClientOption()
            // Asks for a single, most recent fix in battery-saving mode, with address fields
            // filled in so that city and street are available.
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving)
            option.setOnceLocation(true)
            option.setOnceLocationLatest(true)
            option.setNeedAddress(true)
            locationClient.setLocationOption(option)
            locationClient.startLocation()
        } catch (e: Throwable) {
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Runs again whatever the grant results are, which sends another ad request and starts
        // another location client.
        showAdAndUpdateLocation()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The !! throws if a null intent arrives. initView then rebuilds the page from the new
        // extras.
        newIntent = intent!!
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(
            resources.getBoolean(R.bool.status_bar_dark),
            0.2f
        )
        // A white status bar goes with a dark status-bar font, and a transparent one otherwise.
        // The navigation bar is always transparent, and init() applies these bar params.
        val barColor = if (resources.getBoolean(R.bool.status_bar_dark)) Color.WHITE else Color.TRANSPARENT
        val barParams = immersionBar.barParams
        barParams.statusBarColor = barColor
        barParams.navigationBarColor = Color.TRANSPARENT
        immersionBar.fitsSystemWindows(resources.getBoolean(R.bool.fits_system_windows))
        immersionBar.init()
    }

    override fun onPostResume() {
        super.onPostResume()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // isFirst is reset to true by resetView and cleared on the first focus gain.
            if (isFirst) {
                isFirst = false
            }
        }
    }

    override fun dismissGoldCoinDialog() {

    }

    companion object {
        /** Called by ActivityClickListener case 5; it does nothing. */
        @JvmStatic
        fun ignoreActivityListenerClick(activity: NewCleanFinishPlusActivity, view: View?) {
        }

        /** Called by FragmentClickListener case 7; it does nothing. */
        @JvmStatic
        fun ignoreFragmentListenerClick(activity: NewCleanFinishPlusActivity, view: View?) {
        }
    }
}
