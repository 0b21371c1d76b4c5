package app.sdk;

import android.content.Context;

import com.baidu.mobads.sdk.api.BDAdConfig;

/**
 * Sets up the Baidu ad SDK with the app id; each Baidu adapter calls it before it makes an ad.
 */
public final class AdInitializer {
    private AdInitializer() {
    }

    public static void init(Context context, String appId) {
        // Every call builds and starts a new config with the given app id.
        new BDAdConfig.Builder().setAppsid(appId).build(context).init();
    }
}
