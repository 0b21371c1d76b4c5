package channel

import android.content.pm.PackageManager
import app.common.BaseApplication

/**
 * The distribution channel the package was built for, from the manifest's CHANNEL meta-data.
 */
object ChannelHelper {
    /**
     * The channel is read once, on first use, and kept for the process. A missing meta-data
     * bundle, a missing CHANNEL key or a non-string value (getString then gives null) all fall
     * back to "official".
     */
    private val manifestChannel by lazy {
        val context = BaseApplication.context
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        info.metaData?.getString("CHANNEL") ?: "official"
    }

    fun getChannel(): String = manifestChannel

    /**
     * The internal test channel runs the business init without waiting for the user's consent.
     */
    fun isSpecialChannel(): Boolean = getChannel() == "test"
}
