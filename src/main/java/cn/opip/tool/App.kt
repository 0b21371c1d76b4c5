package cn.opip.tool

import android.app.Activity
import app.common.BaseApplication
import com.solroto.app.ui.main.MainActivity

/**
 * The application the manifest names.
 */
class App : BaseApplication() {
    /**
     * The app id is the package name, so it follows each build's applicationId.
     */
    override fun getAppId(): String = packageName

    // The real Umeng key is not in the repo; the Umeng stand-in only logs it.
    override fun getUmengKey(): String = "umeng_app_key"

    override fun getMainActivityClass(): Class<out Activity> = MainActivity::class.java
}
