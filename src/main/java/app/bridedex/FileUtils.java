package app.bridedex;

import java.io.File;

import app.bridge.AppContextHolder;

/**
 * File and process helpers of the clean tools.
 */
public class FileUtils {

    /**
     * Deletes a file, or a folder with everything in it; true when nothing is left.
     */
    public static boolean delete(File file) {
        // listFiles is null for a plain file or an unreadable folder, so those go straight to
        // delete.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children go first, since a folder only deletes once empty. Their results are not
                // checked; the final test covers them.
                delete(child);
            }
        }
        // A file that is already gone also counts as deleted.
        return file.delete() || !file.exists();
    }

    /**
     * Processes that are never killed: this app's own and the system's.
     */
    public static boolean isProtected(String processName) {
        String packageName = AppContextHolder.getContext().getPackageName();
        // The ':' form covers this app's own named processes, e.g. "pkg:remote".
        return processName.equals(packageName) || processName.startsWith(packageName + ":")
                || processName.equals("system") || processName.equals("android")
                || processName.startsWith("android.") || processName.startsWith("com.android.");
    }
}
