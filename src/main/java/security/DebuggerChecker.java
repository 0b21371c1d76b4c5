package security;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;

/**
 * Flags a debugger attached to the process or a debuggable build of the app.
 */
public final class DebuggerChecker {

    public static int check(Context context) {
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // Either condition gives 1011. Each checker has its own non-zero code, so 0 means nothing
        // was found.
        return Debug.isDebuggerConnected() || debuggable ? 1011 : 0;
    }
}
