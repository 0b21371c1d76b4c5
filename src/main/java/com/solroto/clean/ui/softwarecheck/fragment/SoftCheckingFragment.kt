/*
 * Plays the software-check animation: an asset-based Lottie animation runs while five title icons
 * spin one after another, and each icon gets an OK drawable when its spin ends. initData collects
 * the icons into titleList and starts the first spin. Each spin's end listener calls
 * playNextRoundAnim, which advances index and starts the next spin, so the chain moves through the
 * list in order. After the fifth icon is marked, softCheckEnd stores the check time, opens the
 * finish activity and finishes the host activity. Pause and resume hold both animations, and
 * onDestroy stops them.
 */
package com.solroto.clean.ui.softwarecheck.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout

import app.bridedex.AppPrefs

import cn.opip.tool.R

import com.airbnb.lottie.LottieAnimationView
import com.solroto.clean.base.BaseActivity
import com.solroto.clean.mvp.BaseFragment
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity
import ui.click2.SwitchClickListener

/**
 * 软件检测动画页面
 */
class SoftCheckingFragment : BaseFragment() {

    /**
     * Position in titleList of the icon that is spinning now; it only grows, and when it reaches
     * titleList.size the chain ends.
     */
    private var index = 0
    /**
     * Filled in initData in the order iv_title1 to iv_title5, which is also the order of the
     * spins.
     */
    private val titleList = ArrayList<ImageView>()
    /**
     * Always the latest spin, so pause, resume and cancel act on the icon that is turning now.
     */
    private var rotation: ObjectAnimator? = null

    private val include_toolbar_start_content get() = findViewById<View>(R.id.include_toolbar_start_content)
    private val img_back get() = findViewById<ImageView>(R.id.img_back)
    private val lottie_soft_checking get() = findViewById<LottieAnimationView>(R.id.lottie_soft_checking)
    private val iv_title1 get() = findViewById<ImageView>(R.id.iv_title1)
    private val iv_title2 get() = findViewById<ImageView>(R.id.iv_title2)
    private val iv_title3 get() = findViewById<ImageView>(R.id.iv_title3)
    private val iv_title4 get() = findViewById<ImageView>(R.id.iv_title4)
    private val iv_title5 get() = findViewById<ImageView>(R.id.iv_title5)
    override fun setLayout(): Int = R.layout.fragment_soft_checking

    override fun initViews(savedInstanceState: Bundle?) {
        setToolBarMargin()
        setOnBackClickListener()
        softCheckStart()
    }

    override fun initData() {
        titleList.add(iv_title1)
        titleList.add(iv_title2)
        titleList.add(iv_title3)
        titleList.add(iv_title4)
        titleList.add(iv_title5)
        // index is still 0 here, so the first spin is on iv_title1; the views must already exist
        // because titleList holds the views found above.
        rotation = playRoundAnim(titleList[index])
    }

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onDestroy() {
        lottie_soft_checking?.cancelAnimation()
        // Without its listener, the cancelled spin does not go on to the next icon and the end.
        rotation?.removeAllListeners()
        rotation?.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        lottie_soft_checking?.pauseAnimation()
        rotation?.pause()
    }

    override fun onResume() {
        super.onResume()
        lottie_soft_checking?.resumeAnimation()
        rotation?.resume()
    }

    private fun setOnBackClickListener() {
        img_back.setOnClickListener (SwitchClickListener(this, 12))
    }


    /**
     * 设置状态栏高度
     */
    private fun setToolBarMargin() {
        val layoutParams =
            include_toolbar_start_content.layoutParams as LinearLayout.LayoutParams
        layoutParams.topMargin = BaseActivity.getStatusBarHeight()
    }
    private fun softCheckStart() {
        // Both the JSON and its images are loaded from the app's assets under anim/.
        lottie_soft_checking.setAnimation("anim/data_soft_checking.json")
        lottie_soft_checking.setImageAssetsFolder("anim/images_soft_checking")
        lottie_soft_checking.playAnimation()
    }

    private fun softCheckEnd() {
        // The time is saved before navigation, so it is recorded even if starting the finish
        // activity fails.
        AppPrefs.getEditor()
            .putLong("soft_check_time", System.currentTimeMillis()).apply()
        activity?.apply {
            // The finish screen receives the check's title string as the title extra; if starting
            // it fails, the error is caught and printed, and the host activity still finishes.
            val intent = Intent().putExtra("title", getString(R.string.tool_soft_check))
            try {
                intent.setClass(this, NewCleanFinishPlusActivity::class.java)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            finish()
        }

    }

    /**
     * Turns the icon a full 360 degrees at constant speed; repeatCount 2 gives three turns, so
     * about 1500 ms pass before onAnimationEnd fires and the chain moves on.
     */
    private fun playRoundAnim(icon: ImageView): ObjectAnimator {
        val rotation = ObjectAnimator.ofFloat(icon, "rotation", 0F, 360F)
        rotation.cancel()
        rotation.duration = 500L
        rotation.repeatCount = 2
        rotation.interpolator = LinearInterpolator()
        rotation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            // Android also calls this after cancel() on a running animator; onDestroy removes
            // the listener first.
            override fun onAnimationEnd(animation: Animator?) {
                playNextRoundAnim()
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {

            }

        })
        rotation.start()
        return rotation
    }


    private fun playNextRoundAnim() {
        // With five icons, when the fifth spin ends, index goes from 4 to 5, no new spin starts,
        // and because 5 equals the size, softCheckEnd runs once; any later call fails this guard
        // and does nothing.
        if (index < titleList.size) {
            titleList[index].setImageResource(R.drawable.icon_virus_ok)
            index++
            if (index < titleList.size) {
                rotation = playRoundAnim(titleList[index])
            }
            if (index == titleList.size) {
                softCheckEnd()
            }
        }
    }

    companion object {
        @JvmStatic
        fun handleBackClick(fragment: SoftCheckingFragment, view: View) {
            fragment.activity?.onBackPressed()
        }
    }
}
