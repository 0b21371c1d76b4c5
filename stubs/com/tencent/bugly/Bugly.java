// Stand-in for the Bugly crash SDK (not served): the call is logged and nothing is reported.
package com.tencent.bugly;

import android.content.Context;
import android.util.Log;

public class Bugly {
    private static final String TAG = "Bugly";

    public static void init(Context context, String appId, boolean debug) {
        Log.d(TAG, "init appId=" + appId + " debug=" + debug);
    }
}
