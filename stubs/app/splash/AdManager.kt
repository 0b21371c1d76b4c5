// Stand-in for the app's ad facade over the company ad SDK (the SDK is not in the repo). No ads are
// served here: every load answers "no fill" through the listener's error callback, posted on the
// main looper like an SDK callback, so each ad path reaches its no-ad branch.
package app.splash

import android.os.Handler
import android.os.Looper
import android.util.Log
import listener.AdListener
import model.AdType

object AdManager {
    fun loadAd(adPositionId: String, adType: AdType, listener: AdListener) {
        Log.d("AdManager", "loadAd $adType $adPositionId: no fill")
        Handler(Looper.getMainLooper()).post {
            listener.onAdLoadError("-1", "no fill for $adType $adPositionId")
        }
    }

    /** The facade's entry for full-screen (interstitial) ads: the same load. */
    object AdManagerHolder {
        fun loadInteraction(adPositionId: String, adType: AdType, listener: AdListener) =
            loadAd(adPositionId, adType, listener)
    }
}
