// Stand-in for the TopOn ad SDK (not served): no ads are served; the setup calls are logged.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {
    private static final String TAG = "ATSDK";

    public static void setNetworkLogDebug(boolean debug) {
        Log.d(TAG, "setNetworkLogDebug " + debug);
    }

    public static void setChannel(String channel) {
        Log.d(TAG, "setChannel " + channel);
    }

    public static void setSubChannel(String subChannel) {
        Log.d(TAG, "setSubChannel " + subChannel);
    }

    public static void integrationChecking(Context context) {
        Log.d(TAG, "integrationChecking");
    }

    public static void init(Context context, String appId, String appKey) {
        Log.d(TAG, "init appId=" + appId);
        com.anythink.core.common.b.i.a().appId = appId;
    }
}
