package kssdk;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

/**
 * Sets up the Kuaishou ad SDK with the app id; each Kuaishou adapter calls it when it is created.
 */
public final class SdkInitializer {
    private SdkInitializer() {
    }

    public static void init(Context context, String appId) {
        // Only the app id is set; every other SdkConfig option keeps the builder's default.
        KsAdSDK.init(context, new SdkConfig.Builder().appId(appId).build());
    }
}
