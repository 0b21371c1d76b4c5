package file;

import java.io.File;

import app.bridedex.FileUtils;

/**
 * Path-based file helpers of the cache clean screens.
 */
public class FileUtil {

    public static boolean isFileExists(String path) {
        return new File(path).exists();
    }

    /**
     * The bytes of a file, or of every file under a folder.
     */
    public static long getDirSize(String path) {
        File file = new File(path);
        // listFiles gives null for a plain file, a missing path or an unreadable folder; of these,
        // only a plain file counts its length.
        File[] children = file.listFiles();
        if (children == null) {
            return file.isFile() ? file.length() : 0L;
        }
        long size = 0L;
        for (File child : children) {
            size += getDirSize(child.getPath());
        }
        return size;
    }

    /**
     * Deletes the folder with everything in it; true when nothing is left.
     */
    public static boolean deleteDir(String path) {
        return FileUtils.delete(new File(path));
    }

    /**
     * Deletes the files under the folder, one at a time, while their bytes stay within the given
     * count; returns the bytes deleted.
     */
    public static long deleteFiles(String path, long bytes) {
        File file = new File(path);
        File[] children = file.listFiles();
        // Folders themselves are never deleted, only the files under them.
        if (children == null) {
            long length = file.length();
            // A file larger than what is left of bytes is skipped, not cut. A failed delete counts
            // as 0.
            return file.isFile() && length <= bytes && file.delete() ? length : 0L;
        }
        long deleted = 0L;
        for (File child : children) {
            // Each child gets the budget left after its earlier siblings, so the total never
            // exceeds bytes. For example, with bytes 100 and files of 60 and 50, the first is
            // deleted and the second (50 > 40) is kept.
            deleted += deleteFiles(child.getPath(), bytes - deleted);
        }
        return deleted;
    }
}
