// Stand-in for the Kuaishou ad SDK (not served): init is logged; its load manager serves no ads.
package com.kwad.sdk.api;

import android.content.Context;
import android.util.Log;

public final class KsAdSDK {
    private static final KsLoadManager loadManager = new KsLoadManager();

    private KsAdSDK() {
    }

    public static boolean init(Context context, SdkConfig config) {
        Log.d("KsAdSDK", "init appId=" + config.appId);
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
