package security;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Flags a hook framework: its installer app on the device, or its bridge class in the app's process.
 */
public final class HookChecker {
    private static final String[] HOOK_PACKAGES = {
            "de.robv.android.xposed.installer", "org.meowcat.edxposed.manager",
            "org.lsposed.manager", "com.saurik.substrate"
    };

    public static int check(Context context) {
        PackageManager packageManager = context.getPackageManager();
        for (String packageName : HOOK_PACKAGES) {
            try {
                // From Android 11, a package the app is not allowed to see also throws
                // NameNotFoundException.
                packageManager.getPackageInfo(packageName, 0);
                return 1003;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        try {
            // This looks in the app's own class loader, so the class is found only when the
            // framework is loaded into this process.
            Class.forName("de.robv.android.xposed.XposedBridge");
            return 1003;
        } catch (ClassNotFoundException e) {
            return 0;
        }
    }
}
