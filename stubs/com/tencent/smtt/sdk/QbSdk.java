// Stand-in for the X5 WebView SDK (not served): the system WebView is used; the call is logged.
package com.tencent.smtt.sdk;

import android.util.Log;

public class QbSdk {
    private static final String TAG = "QbSdk";

    public static void disableSensitiveApi() {
        Log.d(TAG, "disableSensitiveApi");
    }
}
