// Stand-in for Baidu Mobstat's bv (the SDK ships obfuscated and is not served): the store of the
// CUID in its older form (br), kept in the app's preferences.
package com.baidu.mobstat;

import android.content.Context;
import android.content.SharedPreferences;

public class bv {
    private final SharedPreferences prefs;

    public bv(Context context, bl helper) {
        prefs = context.getSharedPreferences("cuid", Context.MODE_PRIVATE);
    }

    /** The stored id; the argument is not read. */
    public br a(String unused) {
        return br.b(prefs.getString("c20", null));
    }

    public void a(br info) {
        prefs.edit().putString("c20", info.toString()).apply();
    }
}
