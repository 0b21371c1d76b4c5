package core

import android.app.Activity

/**
 * Hears the app come to the foreground and go to the background.
 */
interface ForegroundListener {
    fun onAppForeground(activity: Activity)

    /**
     * activity is the Activity that stopped last, as ForegroundHelper passes it on.
     */
    fun onAppBackground(activity: Activity)
}
