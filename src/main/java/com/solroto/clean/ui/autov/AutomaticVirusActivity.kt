/*
 * Manages a list of daily times for automatic virus killing; each time has an hour, a minute and
 * an on/off switch. initLayout restores the list from JSON in the "key_virus_time" preferences, or
 * seeds one 19:30 row switched off, and hands it to AutoVirusAdapter. Each change made through the
 * switch listener or the time picker is written back with AppPrefs.saveVirusTimeList. Adding a
 * time needs the overlay permission; without it, the bottom button opens a dialog that leads to
 * the system overlay settings. A one-second RxJava timer, started in initData and disposed in
 * onDestroy, keeps the button text and the rows current.
 */
package com.solroto.clean.ui.autov

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import c7.PermissionUtils
import cn.opip.tool.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.solroto.clean.mvp.BaseActivity
import com.solroto.clean.ui.autov.adapter.AutoVirusAdapter
import com.solroto.clean.ui.autov.model.AutoVirusBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import app.bridedex.AppPrefs
import app.bridedex.AutoVirusListType
import app.bridedex.StatusBarUtils
import app.bridedex.ToastUtils
import util.AppUtils
import app.bridge.AppContextHolder
import kotlin.jvm.internal.Ref
import m6.SwitchListener
import java.util.concurrent.TimeUnit
import app.listeners.NavigationClickDispatcher

/**
 * 自动杀毒
 */
class AutomaticVirusActivity : BaseActivity() {

    /**
     * The adapter reads this same list, so rows are added here and then announced to it. It is
     * also the list that AppPrefs saves.
     */
    private var items = ArrayList<AutoVirusBean>()
    private var mAdapter: AutoVirusAdapter? = null

    private var bottomSheetDialog: BottomSheetDialog? = null

    private var permissionDialog: AlertDialog? = null

    private var compositeDisposable = CompositeDisposable()

    override fun initLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_automatic_virus)

        // Stores the current time as save_auto_kill_virus_time in key_caches_files each time the
        // layout is set up.
        val sharedPreferences = AppUtils.getNamedPrefs(AppContextHolder.getContext(), "key_caches_files")
        val editor = sharedPreferences.edit()
        editor.putLong("save_auto_kill_virus_time", System.currentTimeMillis())
        editor.apply()

        var virusTimeSharedPreferences =
            AppUtils.getNamedPrefs(AppContextHolder.getContext(), "key_virus_time")

        var items: List<AutoVirusBean>? = null

        // Null when no list has been saved yet, in which case the Gson step is skipped.
        val virusTimeList = virusTimeSharedPreferences.getString("virus_time_list", null)

        if (virusTimeList != null) {
            items = Gson().fromJson<List<AutoVirusBean>>(
                /* json = */ virusTimeList,
                AutoVirusListType().type
            )
        }


        // A missing or empty saved list falls back to one 19:30 row switched off. That default is
        // not saved until the user changes something.
        if (items != null && items.size > 0) {
            this.items.addAll(items)
        } else {
            val autoVirusBean = AutoVirusBean(19, 30, false)
            this.items.add(autoVirusBean)
        }

        // The listener updates the row's switch in place and saves the whole list, but does not
        // notify the adapter.
        mAdapter = AutoVirusAdapter(this.items, this, object : SwitchListener {
            override fun onSwitchChanged(position: Int, isCheck: Boolean) {
                this@AutomaticVirusActivity.items[position].switch = isCheck
                AppPrefs.saveVirusTimeList(this@AutomaticVirusActivity.items)
            }

        })

        findViewById<RecyclerView>(R.id.recycle_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycle_view).addItemDecoration(SpacesItemDecoration())
        findViewById<RecyclerView>(R.id.recycle_view).adapter = mAdapter
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initViews() {
        hideStatusBar()
        setHeaderTitle()
        setToolBarMargin()
        setOnBottomButtonClick()
        setTimePickerDialog()
        setOnBackClickListener()
    }

    override fun initData() {
        startCountTimer()
    }

    /**
     * 添加定时项
     */
    private fun addTimerItem(hourContent: Int, minuteContent: Int) {
        //去重
        if (isRepeat(hourContent, minuteContent)) {
            // A duplicate time keeps the picker open so another time can be chosen, because the
            // dialog is hidden only after this check.
            ToastUtils.showToastText("已存在该时间", Toast.LENGTH_SHORT)
            return
        }
        //隐藏dialog
        bottomSheetDialog?.hide()
        //上限20个
        if (items.size > 19) {
            // size > 19 means 20 rows already exist. With 19 rows the new one becomes the 20th;
            // with 20 it is refused, and by then the picker is already hidden.
            ToastUtils.showToastText("已经达到上限", Toast.LENGTH_SHORT)
            return
        }

        val autoVirusBean = AutoVirusBean(hourContent, minuteContent, true)

        // The adapter is told of the new row; the once-a-second timer refreshes rows by index.
        items.add(autoVirusBean)
        // The row was appended, so its index is the new size minus one: with 3 rows before the
        // add, the new row sits at index 3.
        mAdapter?.notifyItemInserted(items.size - 1)

        AppPrefs.saveVirusTimeList(items)
    }

    /**
     * 去重
     */
    private fun isRepeat(hourContent: Int, minuteContent: Int): Boolean {
        // Matches on hour and minute only, whatever the switch state, so a switched-off 19:30
        // still blocks adding 19:30.
        return items.any { it.hour == hourContent && it.minute == minuteContent }
    }

    /**
     * 隐藏应用 status bar
     */
    private fun hideStatusBar() {
        StatusBarUtils.setStatusBarTransparent(this)
    }

    private fun setTimePickerDialog() {
        // The bottom sheet is built once, in initViews, and is then shown and hidden for each add
        // rather than rebuilt.
        bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        bottomSheetDialog!!.setContentView(R.layout.dialog_time_picker)
        val timePicker = bottomSheetDialog?.findViewById<TimePicker>(R.id.tp_time_picker)
        val tvConfirm = bottomSheetDialog?.findViewById<TextView>(R.id.tv_confirm)
        // IntRef holders let the confirm lambda and the time-changed lambda share mutable hour and
        // minute values. The 19:30 start is replaced at once by the picker's current time.
        val hourContent = Ref.IntRef()     //默认时间
        hourContent.element = 19
        val minuteContent = Ref.IntRef()
        minuteContent.element = 30
        // 低于6.0使用上面方法以兼容低版本
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Uses currentHour/currentMinute before API 23 and hour/minute from 23 on. The !!
            // throws if the layout lacks tp_time_picker.
            hourContent.element = timePicker!!.currentHour
            minuteContent.element = timePicker.currentMinute
        } else { // 高于6.0使用以下方法，避免上面的方法被弃用
            hourContent.element = timePicker!!.hour
            minuteContent.element = timePicker.minute
        }

        tvConfirm?.setOnClickListener {
            addTimerItem(hourContent.element, minuteContent.element)
        }

        timePicker.setOnTimeChangedListener { picker, hourOfDay, minute ->
            hourContent.element = hourOfDay
            minuteContent.element = minute
        }
    }

    /**
     * 设置 toolbar 外边距
     */
    private fun setToolBarMargin() {
        var layoutParams: LinearLayout.LayoutParams =
            findViewById<View>(R.id.include_toolbar_start_content).layoutParams as LinearLayout.LayoutParams
        // The status bar was made transparent, so the toolbar is pushed down by the status bar
        // height from the base.BaseActivity companion.
        layoutParams.topMargin = com.solroto.clean.base.BaseActivity.getStatusBarHeight()
    }

    /**
     * 设置 toolbar 标题
     */
    private fun setHeaderTitle() {
        findViewById<TextView>(R.id.tv_title_name).text = "自动杀毒"
    }

    /**
     * 设置bottom按钮
     */
    private fun setOnBottomButtonClick() {
        setBottomButtonText()
        findViewById<Button>(R.id.tv_bottom_button).setOnClickListener {
            // One button serves two roles: with the overlay permission it opens the time picker,
            // and without it the permission dialog. The dialog is kept so it can be cancelled
            // later.
            if (PermissionUtils.isOverlayGranted((this@AutomaticVirusActivity))) {
                showTimePickerDialog()
            } else {
                permissionDialog = showPermissionDialog()
            }
        }
    }

    private fun showPermissionDialog(): AlertDialog? {
        val alertDialog = AlertDialog.Builder(this).create()
        if (isFinishing) {
            return alertDialog
        }
        alertDialog.setCancelable(true)
        alertDialog.show()
        val window = alertDialog.window

        // With no window there is no dialog content, so null is returned and stored in
        // permissionDialog.
        if (null == window) return null

        // The layout is set on the window after show(), so it replaces the content the dialog
        // installs when first shown.
        window.setContentView(R.layout.dialog_float_window)

        val layoutParams = window.attributes

        layoutParams.gravity = Gravity.CENTER

        window.attributes = layoutParams

        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        window.findViewById<TextView>(R.id.bt_open_now).setOnClickListener(NavigationClickDispatcher(this, 1))


        return alertDialog
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // 0x110 is the request code that onOpenOverlaySettingsClick uses for the overlay
            // settings screen.
            0x110 -> {

                mHandler.postDelayed({
                    // re-checks the overlay permission; the result is not used
                    PermissionUtils.isOverlayGranted(this)
                }, 3000)

                // Runs at once on return: it updates the button text and cancels the dialog if the
                // permission is now granted.
                changeBottomButtonState()
            }
        }


    }

    private fun setOnBackClickListener() {

        findViewById<ImageView>(R.id.img_back).setOnClickListener {
            onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onDestroy() {
        // Disposing stops the interval, so no tick touches the views of a destroyed activity.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        super.onDestroy()
    }

    private fun setBottomButtonText() {
        if (PermissionUtils.isOverlayGranted((this@AutomaticVirusActivity))) {
            findViewById<Button>(R.id.tv_bottom_button).text = "添加时间"
        } else {
            findViewById<Button>(R.id.tv_bottom_button).text = "立即开启"
        }

    }

    private fun changeBottomButtonState() {
        setBottomButtonText()

        if (PermissionUtils.isOverlayGranted((this@AutomaticVirusActivity))) {
            // Cancels the permission dialog once the permission is present; a null dialog is
            // skipped.
            permissionDialog?.cancel()
        }

    }

    /**
     * Observable.interval emits first after one second and then every second. Because each tick
     * re-checks the permission, a grant made in settings shows up within about a second even
     * without onActivityResult.
     */
    private fun startCountTimer() {

        // ticks once a second on the main thread
        var disposable = Observable.interval(1000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                changeBottomButtonState()

                // Rows are refreshed, with the row as payload, only while the list is idle, so
                // updates do not run during a scroll or fling. A skipped tick is made up on the
                // next one.
                items.forEachIndexed { index, autoVirusBean ->

                    if (findViewById<RecyclerView>(R.id.recycle_view).scrollState == RecyclerView.SCROLL_STATE_IDLE) {

                        mAdapter?.notifyItemChanged(index, autoVirusBean)
                    }


                }
            })

        compositeDisposable.add(disposable)

    }

    /**
     * 显示时间选择弹框
     */
    private fun showTimePickerDialog() {
        bottomSheetDialog?.show()
    }

    companion object {
        /** NavigationClickDispatcher case 1: the permission dialog's "open now" opens the overlay settings. */
        @JvmStatic
        fun onOpenOverlaySettingsClick(activity: AutomaticVirusActivity, view: View?) {
            // The overlay permission settings action exists only from API 23, so older versions
            // return without doing anything.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return
            }
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            intent.data = Uri.parse("package:${activity.packageName}")
            // Any failure to start the settings screen, such as no activity to handle it, is
            // printed and ignored.
            try {
                activity.startActivityForResult(intent, 0x110)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /** Called by ActivityClickListener case 1; it does nothing. */
        @JvmStatic
        fun ignoreActivityListenerClick(activity: AutomaticVirusActivity, view: View?) {
        }

        /** Called by FragmentClickListener case 4; it does nothing. */
        @JvmStatic
        fun ignoreFragmentListenerClick(activity: AutomaticVirusActivity, view: View?) {
        }
    }
}
