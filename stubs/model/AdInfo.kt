// Stand-in for the company ad SDK's loaded-ad handle (its SDK is not in the repo). No ads are served
// here, so the facade never hands one out; it holds the ad's view and puts it into a container.
package model

import android.app.Activity
import android.view.View
import android.view.ViewGroup

class AdInfo(val adPositionId: String, private val adView: View) {
    /** What shows a full-screen ad over an activity; the facade hands out none here. */
    val provider: Provider? = null

    interface Provider {
        fun showAd(activity: Activity)
    }

    fun show(container: ViewGroup) {
        (adView.parent as? ViewGroup)?.removeView(adView)
        container.removeAllViews()
        container.addView(adView)
    }
}
