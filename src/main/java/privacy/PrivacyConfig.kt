package privacy

import com.tencent.mmkv.MMKV

/**
 * The privacy library's settings, kept in the MMKV store "com.xiaofan.privacy".
 */
object PrivacyConfig {
    /**
     * A getter, so the store is looked up on every access. MULTI_PROCESS_MODE lets the app's other
     * processes read the same values. decodeBool gives false for an unset key.
     */
    private val store: MMKV
        get() = MMKV.mmkvWithID("com.xiaofan.privacy", MMKV.MULTI_PROCESS_MODE)

    /**
     * Whether the user has agreed to the user agreement and the privacy policy.
     */
    var agreed: Boolean
        get() = store.decodeBool("agreed")
        set(value) {
            store.encode("agreed", value)
        }

    /**
     * The privacy library's "enabled" setting (read by the business init).
     */
    val enabled: Boolean
        get() = store.decodeBool("enabled")
}
