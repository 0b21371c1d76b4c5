// Stand-in for the Baidu Mobads SDK's interstitial listener (not served).
package com.baidu.mobads.sdk.api;

public interface InterstitialAdListener {
    void onAdReady();

    void onAdPresent();

    void onAdClick(InterstitialAd ad);

    void onAdFailed(String message);

    void onAdDismissed();
}
