package storage

import android.app.Activity
import tracking.MmkvStore

/**
 * Keeps the app's launch settings with the install data: the main screen's class and the flag the
 * business init passes.
 */
object AppConfigLoader {
    fun load(mainActivityClass: Class<out Activity>, enabled: Boolean) {
        // The name is kept as a String, so a renamed class no longer matches the stored value.
        MmkvStore.getMmkv().encode("main_activity", mainActivityClass.name)
        MmkvStore.getMmkv().encode("enabled", enabled)
    }
}
