/*
 * Shows the start screen of the software check: a blinking line image, bold tip and start texts,
 * and a toolbar pushed below the status bar. initViews sets these up in order and hands the start
 * and back views to click dispatchers. The companion's static handlers forward either to the
 * activity's back handling or to startSoftCheck. startSoftCheck stores a shown flag in preferences
 * and then adds the SoftCheckingFragment to frame_layout. The blink animator is paused and resumed
 * with the fragment and cancelled on destroy.
 */
package com.solroto.clean.ui.softwarecheck.fragment

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import util.AppUtils
import app.bridge.AppContextHolder

import cn.opip.tool.R

import com.solroto.clean.base.BaseActivity
import com.solroto.clean.mvp.BaseFragment
import app.listeners.NavigationClickDispatcher
import app.listeners.ToolbarClickDispatcher

/**
 * 软件检测开始页
 */
class SoftCheckStartFragment : BaseFragment() {
    /**
     * Set by startPropertyAnim and null until initViews runs, which is why the lifecycle callbacks
     * use safe calls.
     */
    private var animator: ObjectAnimator? = null

    /**
     * One instance per start fragment, so startSoftCheck can test isAdded on it and not add it a
     * second time.
     */
    private val mFragmentSoftChecking = SoftCheckingFragment()
    private val fragmentTag = "softChecking"

    /**
     * Each of these getters calls findViewById on every access; nothing is cached.
     */
    private val include_toolbar_start_content get() = findViewById<View>(R.id.include_toolbar_start_content)
    private val tv_soft_check_tips get() = findViewById<TextView>(R.id.tv_soft_check_tips)
    private val start_check get() = findViewById<TextView>(R.id.start_check)
    private val iv_board_line get() = findViewById<ImageView>(R.id.iv_board_line)
    private val img_back get() = findViewById<ImageView>(R.id.img_back)
    
    override fun setLayout() = R.layout.fragment_soft_chek_start

    override fun initViews(savedInstanceState: Bundle?) {
        setToolBarMargin()
        setTextThickness()
        startPropertyAnim()
        setStartClickListener()
        setOnBackClickListener()
    }

    override fun initData() {

    }


    override fun onDestroyView() {
        super.onDestroyView()

    }


    override fun onBackPressed(): Boolean = super.onBackPressed()

    override fun onDestroy() {
        animator?.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        animator?.resume()
    }

    override fun onPause() {
        super.onPause()
        animator?.pause()
    }


    private fun setStartClickListener() {
        start_check.setOnClickListener (ToolbarClickDispatcher(this, 13))
    }

    private fun setOnBackClickListener() {
        img_back.setOnClickListener (NavigationClickDispatcher(this, 10))
    }

    private fun startSoftCheck() {
        // The flag is written with apply, so the disk write happens in the background and the
        // fragment is added without waiting for it.
        AppUtils.getNamedPrefs(AppContextHolder.getContext(),"key_caches_files").edit().putString("soft_check_guid_show_tag", "has_show").apply()

        if (!mFragmentSoftChecking.isAdded) {
            val fragmentByTag = fragmentManager?.findFragmentByTag(fragmentTag)

            if (fragmentByTag == null) {
                // commitAllowingStateLoss lets the add go through even after the activity has
                // saved its state, but then the change may not survive a restore.
                fragmentManager?.beginTransaction()
                    ?.add(R.id.frame_layout, mFragmentSoftChecking)
                    ?.commitAllowingStateLoss()
            }
        }
    }



    private fun setTextThickness() {
        tv_soft_check_tips.paint.isFakeBoldText = true
        start_check.paint.isFakeBoldText = true
    }

    /**
     * 设置状态栏高度
     */
    private fun setToolBarMargin() {
        // The cast throws ClassCastException unless the included toolbar sits directly inside a
        // LinearLayout.
        val layoutParams =
            include_toolbar_start_content.layoutParams as LinearLayout.LayoutParams
        layoutParams.topMargin = BaseActivity.getStatusBarHeight()
    }

    private fun startPropertyAnim() {
        // Fades from fully opaque to 0.1 alpha in 500 ms and then reverses, forever, so one full
        // blink takes 1000 ms.
        animator = ObjectAnimator.ofFloat(iv_board_line, "alpha", 1F, 0.1F)
        animator!!.duration = 500
        //设置动画重复模式 ： 反向执行
        animator!!.repeatMode = ValueAnimator.REVERSE
        //设置无限循环 ： 重复播放动画
        animator!!.repeatCount = ValueAnimator.INFINITE
        animator!!.start()
    }

    companion object {
        @JvmStatic
        fun handleBackClick(fragment: SoftCheckStartFragment, view: View) {
            fragment.activity?.onBackPressed()
        }

        @JvmStatic
        fun handleStartClick(fragment: SoftCheckStartFragment, view: View) {
            fragment.startSoftCheck()
        }
    }
}
