/*
 * Gives data-binding screens a common setup. onCreate inflates the layout from getLayoutId, shows
 * it through the superclass and binds it, so binding is usable only after a subclass's
 * super.onCreate returns. The public setContentView overloads do nothing, so the inflated layout
 * stays the only content. On API 26, a translucent or floating theme leads to a reflective reset
 * of the requested orientation, and the status bar is set dark through StatusBarUtils.
 */
package com.solroto.clean.base

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.bridedex.StatusBarUtils
import app.bridge.AppContextHolder

abstract class BaseActivity<Binding : ViewDataBinding> : AppCompatActivity() {

    /** 默认开启沉浸式 */
    var isOpenImmersive = true

    companion object {

        @JvmStatic
        fun getStatusBarHeight(): Int {
            // Uses the application context, so it can be called without an activity at hand, as
            // AutomaticVirusActivity does for its toolbar margin.
            return StatusBarUtils.getStatusBarHeight(AppContextHolder.getContext())
        }
    }


    var statusBarDarkTheme = true
        set(value) {
            field = value
            // Every assignment, including the one in onCreate, is forwarded to StatusBarUtils for
            // this activity.
            StatusBarUtils.setStatusBarDark(this, value)
        }

    /**
     * 该Activity绑定的ViewDataBinding
     */
    lateinit var binding: Binding
        private set

    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * Calls super.setContentView directly, because this class's own overloads ignore their
     * arguments. DataBindingUtil.bind returns null when the layout root is not a data binding
     * layout, and the !! then throws.
     */
    private fun setContentView() {
        val view = layoutInflater.inflate(getLayoutId(), null, false)
        super.setContentView(view)
        binding = DataBindingUtil.bind<Binding>(view)!!
    }

    /**
     * Writes screenOrientation into the private ActivityInfo field of Activity through reflection.
     * It returns false and prints the stack trace if the field cannot be found or set.
     */
    fun fixOrientation(screenOrientation: Int): Boolean {
        return try {
            val activityInfoField =
                Activity::class.java.getDeclaredField("mActivityInfo")
            activityInfoField.isAccessible = true
            val activityInfo = activityInfoField[this] as ActivityInfo
            activityInfo.screenOrientation = screenOrientation
            activityInfoField.isAccessible = false
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Reads the internal Window styleable and passes the resulting attributes to the hidden static
     * ActivityInfo.isTranslucentOrFloating. Any reflective failure leaves the result false, and
     * the finally block recycles the TypedArray either way.
     */
    fun isTranslucentOrFloating(): Boolean {
        var isTranslucentOrFloating = false
        var typedArray: TypedArray? = null
        try {
            val styleableRes =
                Class.forName("com.android.internal.R\$styleable").getField("Window")[null] as IntArray
            typedArray = obtainStyledAttributes(styleableRes)
            val method = ActivityInfo::class.java.getMethod(
                "isTranslucentOrFloating",
                *arrayOf<Class<*>>(TypedArray::class.java)
            )
            method.isAccessible = true
            isTranslucentOrFloating = method.invoke(null, typedArray) as Boolean
            method.isAccessible = false
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            typedArray?.recycle()
        }
        return isTranslucentOrFloating
    }

    @CallSuper
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The orientation is cleared to unspecified only on Android 8.0 (API 26) with a
        // translucent or floating theme, and this happens before any content is set.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && this.isTranslucentOrFloating()) {
            this.fixOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
        }

        statusBarDarkTheme = true

        setContentView()
    }

    override fun setImmersive(immersive: Boolean) {
        // do nothing
    }

    @CallSuper
    override fun setContentView(view: View?) {
        // do nothing
    }

    @CallSuper
    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        // do nothing
    }

    @CallSuper
    override fun setContentView(@LayoutRes layoutResID: Int) {
        // do nothing
    }

    fun startActivity(clazz: Class<*>) {
        startActivity(Intent(this, clazz))
    }

}
