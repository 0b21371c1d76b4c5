// Stand-in for Baidu Mobstat's bq (the SDK ships obfuscated and is not served): the app's own
// storage of the CUID, here one preferences file.
package com.baidu.mobstat;

import android.content.Context;
import android.content.SharedPreferences;

public class bq {
    final SharedPreferences prefs;

    public bq(Context context) {
        prefs = context.getSharedPreferences("cuid", Context.MODE_PRIVATE);
    }
}
