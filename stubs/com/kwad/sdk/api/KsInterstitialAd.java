// Stand-in for the Kuaishou ad SDK's interstitial ad (not served; no load returns one).
package com.kwad.sdk.api;

import android.app.Activity;

public interface KsInterstitialAd {
    void setAdInteractionListener(AdInteractionListener listener);

    void showInterstitialAd(Activity activity, KsVideoPlayConfig config);

    int getECPM();

    interface AdInteractionListener {
        void onAdClicked();

        void onAdClosed();

        void onPageDismiss();

        void onSkippedAd();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onAdShow();
    }
}
