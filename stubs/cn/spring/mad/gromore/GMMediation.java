// Stand-in for the GroMore ad mediation SDK (not served): no ads are served; init is logged.
package cn.spring.mad.gromore;

import android.content.Context;
import android.util.Log;

public final class GMMediation {
    public static final GMMediation INSTANCE = new GMMediation();

    private GMMediation() {
    }

    public void init(Context context, boolean debug) {
        Log.d("GMMediation", "init debug=" + debug);
    }
}
