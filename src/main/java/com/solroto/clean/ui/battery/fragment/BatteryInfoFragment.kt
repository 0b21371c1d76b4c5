/*
 * Shows a one-off battery report and opens the optimize screen on request. initViews wires the
 * toolbar, the back and optimize buttons and the Lottie animation, and creates the single
 * BatteryOptimizeFragment instance. initData then fills the cached fields from BatteryInfo and
 * writes them into the text views. Both steps use view!!, so they need the inflated layout. Values
 * must be read before they are shown, or the views print "null".
 */
package com.solroto.clean.ui.battery.fragment

import android.annotation.SuppressLint
import android.os.BatteryManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.bridedex.AppPrefs
import app.bridedex.BatteryHelper
import app.battery.BatteryInfo
import app.text.TextUtils
import cn.opip.tool.R
import com.airbnb.lottie.LottieAnimationView
import com.solroto.clean.base.BaseActivity
import com.solroto.clean.mvp.BaseFragment
import java.text.DecimalFormat

class BatteryInfoFragment : BaseFragment() {
    /**
     * These nullable caches are written only by getBatteryInfo and read only by setValueToViews;
     * any still null there renders as the text "null".
     */
    private var electricity: Int? = null
    private var health: Int? = null
    private var temperature: Float? = null
    private var voltage: String? = null
    private var technology: String? = null
    private var restHour: Int? = null
    private var restSeconds: Int? = null
    private var totalCapacity: Double? = null
    private var currentCapacity: Double? = null
    /**
     * The same tag is used to add the optimize fragment and to look it up, which keeps a second
     * copy from being added.
     */
    private val fragmentTag = "optimize"

    private var fragmentBatteryOptimize: BatteryOptimizeFragment? = null

    override fun setLayout(): Int {
        return R.layout.fragment_battery_info
    }

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setHeaderTitle()
        setToolBarMargin()
        setOnBackClickListener()
        setOnOptimizeClickListener()
        batteryCheckAnimation()
        setTextThickness()
        // onOptimizeClick reuses this one instance, so its isAdded check works only if initViews
        // has run first.
        fragmentBatteryOptimize = BatteryOptimizeFragment()
    }

    private fun setTextThickness() {
        // view!! throws if this runs before the layout is inflated or after the view is destroyed.
        view!!.findViewById<TextView>(R.id.tv_health).paint.isFakeBoldText = true
        view!!.findViewById<TextView>(R.id.tv_temperature).paint.isFakeBoldText = true
        view!!.findViewById<TextView>(R.id.tv_total_capacity).paint.isFakeBoldText = true
        view!!.findViewById<TextView>(R.id.tv_current_capacity).paint.isFakeBoldText = true
        view!!.findViewById<TextView>(R.id.tv_voltage).paint.isFakeBoldText = true
        view!!.findViewById<TextView>(R.id.tv_technology).paint.isFakeBoldText = true
    }

    override fun initData() {
        getBatteryInfo()
        setValueToViews()
    }

    private fun batteryCheckAnimation() {
        view!!.findViewById<LottieAnimationView>(R.id.lottie_battery_check).setAnimation("anim/data_battery_check.json")
        view!!.findViewById<LottieAnimationView>(R.id.lottie_battery_check).imageAssetsFolder = "anim/battery_check"
        view!!.findViewById<LottieAnimationView>(R.id.lottie_battery_check).playAnimation()
    }

    private fun setHeaderTitle() {
        view!!.findViewById<TextView>(R.id.tv_title_name).text = "电池医生"
    }

    @SuppressLint("SetTextI18n")
    private fun setValueToViews() {
        view!!.findViewById<TextView>(R.id.tv_surplus_percent).text = " " + "$electricity%"
        view!!.findViewById<TextView>(R.id.tv_available_hour).text = " $restHour "
        view!!.findViewById<TextView>(R.id.tv_available_seconds).text = " $restSeconds "
        // Only health == 1 gives the good string; 0, or a null left by a skipped read, gives the
        // bad one.
        view!!.findViewById<TextView>(R.id.tv_health).setText(if (health == 1) R.string.battery_health_good else R.string.battery_health_bad)
        view!!.findViewById<TextView>(R.id.tv_technology).text = technology
        // Values print through Kotlin toString, so a temperature of 36.5f shows "36.5℃" and a
        // capacity of 4000.0 shows "4000.0mAh".
        view!!.findViewById<TextView>(R.id.tv_temperature).text = "$temperature" + "℃"
        view!!.findViewById<TextView>(R.id.tv_total_capacity).text = "$totalCapacity" + "mAh"
        view!!.findViewById<TextView>(R.id.tv_current_capacity).text = "$currentCapacity" + "mAh"
        view!!.findViewById<TextView>(R.id.tv_voltage).text = "$voltage" + "V"
    }

    private fun getBatteryInfo() {
        val batteryInfo = BatteryInfo(context)
        electricity = batteryInfo.electricity
        // 1 when the battery reports good health, otherwise 0
        health =
            if (batteryInfo.batteryIntent.getIntExtra(
                    android.os.BatteryManager.EXTRA_HEALTH,
                    0
                ) == android.os.BatteryManager.BATTERY_HEALTH_GOOD
            ) 1 else 0
        temperature = batteryInfo.temperature
        totalCapacity = batteryInfo.totalCapacity
        // A Double times an Int stays Double, so 4000.0 × 85 / 100 = 3400.0 with no integer
        // truncation; a null from either getter throws here.
        currentCapacity = batteryInfo.totalCapacity!! * batteryInfo.electricity!! / 100
        voltage =
            formatVol(batteryInfo.batteryIntent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0))
        technology =
            TextUtils.format(batteryInfo.batteryIntent.getStringExtra(android.os.BatteryManager.EXTRA_TECHNOLOGY))
        // Stays null when the fragment has no context.
        restHour = context?.run { BatteryHelper.Companion.getInstance().getRestHour(this) }
        // This field is shown in tv_available_seconds.
        restSeconds = AppPrefs.getRandomCleanedBatteryMinutes()
    }

    private fun formatVol(millivolts: Int): String {
        // Float division keeps the fraction, and the ".0" pattern keeps one fraction digit, so
        // 4200 mV gives "4.2"; any formatting exception falls back to "4.0".
        val volts = millivolts / 1000f
        return try {
            val df = DecimalFormat(".0")
            df.format(volts)
        } catch (e: Exception) {
            e.printStackTrace()
            "4.0"
        }
    }

    private fun setOnBackClickListener() {
        view!!.findViewById<ImageView>(R.id.img_back).setOnClickListener { v -> onBackClick(v) }
    }

    private fun onBackClick(v: View?) {
        activity?.onBackPressed()
    }

    private fun setOnOptimizeClickListener() {
        view!!.findViewById<Button>(R.id.btn_onkey_optimize).setOnClickListener { v -> onOptimizeClick(v) }
    }

    private fun onOptimizeClick(v: View?) {
        // Returns early when the instance is already added or a fragment with the tag exists, so
        // repeated taps add nothing; a null fragmentManager also makes this a no-op.
        if (fragmentBatteryOptimize!!.isAdded || fragmentManager?.findFragmentByTag(fragmentTag) != null) return
        // commitAllowingStateLoss avoids IllegalStateException after state is saved, but the add
        // may be lost if state is later restored.
        fragmentManager?.beginTransaction()
            ?.add(R.id.frame_layout, fragmentBatteryOptimize!!, fragmentTag)
            ?.commitAllowingStateLoss()
    }

    private fun setToolBarMargin() {
        // The cast throws ClassCastException unless the parent is a LinearLayout; the top margin
        // moves the toolbar content below the status bar.
        val lp = view!!.findViewById<View>(R.id.include_toolbar_start_content).layoutParams as LinearLayout.LayoutParams
        lp.topMargin = BaseActivity.getStatusBarHeight()
    }

    override fun onDestroy() {
        // The safe call is needed because onDestroyView runs before onDestroy, so view can already
        // be null here.
        view?.findViewById<LottieAnimationView>(R.id.lottie_battery_check)?.cancelAnimation()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        view!!.findViewById<LottieAnimationView>(R.id.lottie_battery_check)?.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        view!!.findViewById<LottieAnimationView>(R.id.lottie_battery_check)?.resumeAnimation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun onBackClick(fragment: BatteryInfoFragment, view: View) {
            fragment.onBackClick(view)
        }
    }
}
