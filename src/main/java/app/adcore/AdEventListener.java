package app.adcore;

import android.view.View;

import adcore.AdError;

/**
 * The ad SDK's listener on an adapter (AdProvider.listener).
 */
public interface AdEventListener {
    void onAdLoaded();

    void onAdShow(int code);

    /**
     * The ecpm the network reported for this exposure, passed on as given.
     */
    void onAdExposure(double ecpm);

    void onAdClick();

    void onAdClose();

    void onAdError(AdError error);

    /** A feed ad's view, ready to be put on screen. */
    void onAdViewReady(View view);

    void onReward();
}
