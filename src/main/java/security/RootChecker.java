package security;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * Flags a rooted device: an su binary on the usual paths, or a system built with test keys.
 */
public final class RootChecker {
    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su", "/system/sbin/su",
            "/vendor/bin/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su"
    };

    public static int check(Context context) {
        String tags = Build.TAGS;
        // Build.TAGS can be null. "test-keys" marks a system not signed with release keys.
        if (tags != null && tags.contains("test-keys")) {
            return 1001;
        }
        for (String path : SU_PATHS) {
            // The first path found ends the search.
            if (new File(path).exists()) {
                return 1001;
            }
        }
        return 0;
    }
}
