// Stand-in for the Baidu Mobads SDK's splash ad (not served): a load answers "no fill" through
// onAdFailed; there is nothing to show.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

public final class SplashAd {
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String placeId, RequestParameters parameters, SplashInteractionListener listener) {
        this.listener = listener;
    }

    public void load() {
        NoFill.post(() -> listener.onAdFailed(NoFill.MESSAGE));
    }

    public void show(ViewGroup container) {
    }
}
