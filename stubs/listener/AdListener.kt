// Stand-in for the company ad SDK's load/show callback (its SDK is not in the repo). Every method is
// an open no-op; callers override the ones they need.
package listener

import model.AdInfo

abstract class AdListener {
    open fun onAdLoaded(adInfo: AdInfo) {}

    open fun onAdLoadError(errorCode: String, errorMsg: String) {}

    open fun onAdShow(adInfo: AdInfo) {}

    open fun onAdClose(adInfo: AdInfo) {}

    open fun onAdClicked(adInfo: AdInfo) {}
}
