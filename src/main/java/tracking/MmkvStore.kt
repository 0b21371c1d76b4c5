package tracking

import android.content.Context
import com.tencent.mmkv.MMKV

/**
 * Settings of the tracking backend, and the store shared by all processes for what the app keeps
 * about this install (install_time, oaid, anti_code, market_code).
 */
object MmkvStore {
    var debug = false
    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    var appId = ""
    var channel = ""
    var baseUrl = ""
    var antiCode = ""

    /**
     * Looked up on each call; MULTI_PROCESS_MODE shares it across the app's processes.
     */
    fun getMmkv(): MMKV = MMKV.mmkvWithID("tracking", MMKV.MULTI_PROCESS_MODE)
}
