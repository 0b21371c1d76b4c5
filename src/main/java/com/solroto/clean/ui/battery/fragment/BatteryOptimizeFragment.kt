/*
 * Runs a timed countdown over a count of items, then hands off to a result screen. initData picks
 * the count, fills numerator and denominator, and starts an RxJava interval that ticks every 300
 * ms on the main thread. Each tick lowers the numerator by one. The tick whose value equals the
 * count records the check time, notifies BatteryHelper, opens the finish activity and closes the
 * host. The interval lives in compositeDisposable, which onDestroy disposes.
 */
package com.solroto.clean.ui.battery.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.bridedex.AppPrefs
import app.bridedex.BatteryHelper
import app.bridedex.FloatFormatter
import cn.opip.tool.R
import clean.callbacks.CleanCallback
import com.airbnb.lottie.LottieAnimationView
import com.solroto.clean.base.BaseActivity
import com.solroto.clean.mvp.BaseFragment
import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class BatteryOptimizeFragment : BaseFragment() {

    override fun setLayout(): Int {
        return R.layout.fragment_battery_optimize
    }

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

    /**
     * Holds the interval subscription so onDestroy can stop it; once disposed, anything later
     * added is disposed at once.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun initViews(savedInstanceState: Bundle?) {
        setToolBarMargin()
        setHeaderTitle()
        setOnBackClickListener()
        batteryOptimizeAnimation()
    }

    override fun initData() {
        // One value drives the denominator, the starting numerator and the end condition, with
        // bounds 15 and 30 passed to randomBetween.
        optimizeListSize = FloatFormatter.randomBetween(15, 30)
        view!!.findViewById<TextView>(R.id.tv_numerator).text = optimizeListSize.toString()
        view!!.findViewById<TextView>(R.id.tv_denominator).text = "  /  $optimizeListSize"
        updateView()
    }

    private fun batteryOptimizeAnimation() {
        view!!.findViewById<LottieAnimationView>(R.id.lottie_battery_optimize).setAnimation("anim/data_battery_optimize.json")
        view!!.findViewById<LottieAnimationView>(R.id.lottie_battery_optimize).imageAssetsFolder = "anim/battery_optimize"
        view!!.findViewById<LottieAnimationView>(R.id.lottie_battery_optimize).playAnimation()
    }

    private fun setHeaderTitle() {
        view!!.findViewById<TextView>(R.id.tv_title_name).text = "电池医生"
    }

    private fun setOnBackClickListener() {
        view!!.findViewById<ImageView>(R.id.img_back).setOnClickListener { v -> onBackClick(v) }
    }

    private fun onBackClick(v: View?) {
        activity?.onBackPressed()
    }

    private fun setToolBarMargin() {
        val lp = view!!.findViewById<View>(R.id.include_toolbar_start_content).layoutParams as LinearLayout.LayoutParams
        lp.topMargin = BaseActivity.getStatusBarHeight()
    }

    /**
     * The last tick value seen by the subscriber; hasRemainingItems compares it with
     * optimizeListSize.
     */
    private var currentIndex = 0
    private var optimizeListSize = 0

    // Counts the numerator down every 300 ms until the whole list is optimized
    private fun updateView() {
        // interval emits 0, 1, 2… from 300 ms on a background scheduler; observeOn moves each tick
        // to the main thread for the view updates. With a count of 20, tick 0 shows 20, tick 19
        // shows 1, and tick 20 shows 0 and ends the run at about 6.3 s.
        compositeDisposable.add(
            Observable.interval(
                300,
                TimeUnit.MILLISECONDS
            ).takeWhile(CleanCallback(this, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    view!!.findViewById<TextView>(R.id.tv_numerator).text = (optimizeListSize - it).toString()
                    currentIndex = it.toInt()
                    // Equality, not >=, so optimizeEnd runs on exactly the tick equal to the
                    // count, when the numerator reads 0.
                    if (optimizeListSize == currentIndex) optimizeEnd()
                }
        )
    }

    private fun optimizeEnd() {
        // apply writes the timestamp asynchronously under "battery_check_time" before the screen
        // is left.
        AppPrefs.getEditor()
            .putLong("battery_check_time", System.currentTimeMillis())
            .apply()
        context?.run { BatteryHelper.Companion.getInstance().recordOptimized(this) }
        activity?.run {
            // The host is finished right after the start, so back from the finish screen does not
            // return to this countdown.
            NewCleanSecurityFinishPlusActivity.start(this, 109, true)
            finish()
        }
    }

    override fun onDestroy() {
        view?.findViewById<LottieAnimationView>(R.id.lottie_battery_optimize)?.cancelAnimation()
        // Disposing stops the ticks, so none reaches view!! after the fragment is gone.
        if (!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        view!!.findViewById<LottieAnimationView>(R.id.lottie_battery_optimize)?.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        view!!.findViewById<LottieAnimationView>(R.id.lottie_battery_optimize)?.resumeAnimation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun hasRemainingItems(fragment: BatteryOptimizeFragment, tick: Long): Boolean {
            // With a count of 20 this is true while currentIndex is 0 to 19 and false from 20.
            return fragment.currentIndex < fragment.optimizeListSize
        }

        // The optimize page's only click is its back button.
        @JvmStatic
        fun onBackClick(fragment: BatteryOptimizeFragment, view: View) {
            fragment.onBackClick(view)
        }
    }
}
