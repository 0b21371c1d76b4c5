// Stand-in for the Baidu Mobads SDK's setup (not served): init is logged.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.util.Log;

public final class BDAdConfig {
    private final String appsid;

    private BDAdConfig(String appsid) {
        this.appsid = appsid;
    }

    /**
     * Only logs the id; the real Baidu SDK initializes itself here.
     */
    public void init() {
        Log.d("BDAdConfig", "init appsid=" + appsid);
    }

    public static final class Builder {
        private String appsid;

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(appsid);
        }
    }
}
