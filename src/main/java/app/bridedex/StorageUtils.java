package app.bridedex;

import android.os.Environment;
import android.os.StatFs;

/**
 * Free and total size of the phone's shared storage, in GB with one decimal ("12.3").
 */
public class StorageUtils {
    /**
     * 2^30 bytes, e.g. 32,212,254,720 available bytes gives "30.0".
     */
    public static final double GB = 1024.0 * 1024 * 1024;

    public static String getFreeSize() {
        // Measures the primary shared storage only.
        return FloatFormatter.format(new StatFs(Environment.getExternalStorageDirectory().getPath()).getAvailableBytes() / GB);
    }

    public static String getTotalSize() {
        return FloatFormatter.format(new StatFs(Environment.getExternalStorageDirectory().getPath()).getTotalBytes() / GB);
    }
}
