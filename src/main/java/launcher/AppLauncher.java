package launcher;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens another installed app at its launcher screen.
 */
public final class AppLauncher {
    /**
     * Starts packageName's launch activity from activity, for a result when requestCode is 0 or more;
     * false when the app is not installed or has no launcher screen.
     */
    public boolean launch(Activity activity, String packageName, int requestCode) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        // A negative requestCode makes this a plain start, and no result is delivered back.
        activity.startActivityForResult(intent, requestCode);
        return true;
    }
}
