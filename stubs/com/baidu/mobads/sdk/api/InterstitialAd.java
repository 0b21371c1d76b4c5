// Stand-in for the Baidu Mobads SDK's interstitial ad (not served): a load answers "no fill"
// through onAdFailed, so no ad is ever ready.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public final class InterstitialAd {
    private InterstitialAdListener listener;

    public InterstitialAd(Activity activity, String placeId) {
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        InterstitialAdListener answer = listener;
        NoFill.post(() -> answer.onAdFailed(NoFill.MESSAGE));
    }

    public boolean isAdReady() {
        return false;
    }

    public void showAd(Activity activity) {
    }
}
