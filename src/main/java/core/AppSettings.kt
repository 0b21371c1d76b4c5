// initEnabled reads the consent that privacy.PrivacyConfig.agreed stores (MMKV
// "com.xiaofan.privacy", key "agreed"); nothing sets initEnabled itself.
package core

import privacy.PrivacyConfig

/**
 * Derived on every read and never stored, so a change to PrivacyConfig.agreed shows at once.
 */
object AppSettings {
    /**
     * True once the user has agreed to the privacy policy.
     */
    val initEnabled: Boolean
        get() = PrivacyConfig.agreed
}
