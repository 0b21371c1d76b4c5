// Stand-in for the Kuaishou ad SDK's load manager (not served): no ads are served, so every load
// answers "no fill" through onError, later on the main looper, as the SDK answers from its own thread.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public final class KsLoadManager {
    /** The SDK's code for a request that found no ad. */
    private static final int NO_FILL = 40003;

    private static void noFill(ErrorListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(NO_FILL, "no fill"));
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        noFill(listener);
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        noFill(listener);
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        noFill(listener);
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        noFill(listener);
    }

    public interface ErrorListener {
        void onError(int code, String message);
    }

    public interface SplashScreenAdListener extends ErrorListener {
        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface InterstitialAdListener extends ErrorListener {
        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRequestResult(int adNumber);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface FeedAdListener extends ErrorListener {
        void onFeedAdLoad(List<KsFeedAd> ads);
    }
}
