// Stand-in for the Bugly upgrade module (not served): the settings Bugly.init reads; no upgrade
// is ever checked or shown.
package com.tencent.bugly.beta;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class Beta {
    public static boolean autoInit;

    public static boolean autoCheckUpgrade;

    public static List<Class<? extends Activity>> canShowUpgradeActs = new ArrayList<>();
}
