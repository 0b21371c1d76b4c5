/*
 * Splash ad listener that records once how long the ad request took before it loaded or failed,
 * and hands control back to the activity on timeout. The shared BooleanRef lets only the first of
 * onLoaded or onFailed record the duration. Both reset the activity's startTime so the next stage
 * is measured from that moment.
 */
package com.solroto.app.ui.flash;

import adlistener.AdCallbackBase;

import model.AdInfo;

import analytics.Analytics;

import kotlin.jvm.internal.Ref;

public final class AdCallback extends AdCallbackBase {
    /**
     * Created by the caller and shared with it; once true, later load or fail reports are ignored.
     */
    public final Ref.BooleanRef loaded;

    public final FlashActivity activity;

    public AdCallback(Ref.BooleanRef loaded, FlashActivity activity) {
        this.loaded = loaded;
        this.activity = activity;
    }

    @Override
    public void onTimeout() {
        // Of these three callbacks only the timeout calls start to end the splash.
        activity.start();
    }

    @Override
    public void onLoaded(String channel, AdInfo adInfo) {
        if (!loaded.element) {
            // Example: startTime 1000 ms and a load at 1350 ms tracks "350" under
            // screen_start_result.
            Analytics.INSTANCE.track(

                    "start_jump_duration_new",
                    "screen_start_result",

                    String.valueOf(
                            (System.currentTimeMillis() - activity.startTime)
                    )
            );
            activity.startTime = System.currentTimeMillis();
            loaded.element = true;
        }
    }

    @Override
    public void onFailed(String channel, String errCode, String errMsg) {
        // Same measurement as onLoaded, so a failure also closes the one-time window.
        if (!loaded.element) {
            Analytics.INSTANCE.track(
                    "start_jump_duration_new",
                    "screen_start_result",
                    String.valueOf(System.currentTimeMillis() - activity.startTime)
            );

            activity.startTime = System.currentTimeMillis();
            loaded.element = true;

        }

    }
}
