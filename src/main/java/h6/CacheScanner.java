package h6;

import android.os.Environment;

import com.solroto.clean.tool.wechat.bean.CleanWxItemInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the chat app's cache files under tencent/MicroMsg, in four kinds: pictures (image, sns),
 * videos (sns_ad_landingpages, draft), emoji, and the app's own files (xlog, CheckResUpdate). Each
 * folder is looked for in MicroMsg itself and in each account folder in it.
 */
public class CacheScanner {
    public static CacheGroup imageCache = new CacheGroup();
    public static CacheGroup videoCache = new CacheGroup();
    public static CacheGroup emojiCache = new CacheGroup();
    public static CacheGroup fileCache = new CacheGroup();

    public interface Callback {
        void onScanComplete();

        void onSizeReady();
    }

    /**
     * The files of one kind of cache.
     */
    public static class CacheGroup {
        public final List<CleanWxItemInfo> files = new ArrayList<>();

        public long getTotalSize() {
            long size = 0;
            for (CleanWxItemInfo file : files) {
                size += file.getFileSize();
            }
            return size;
        }

        void collect(String... names) {
            files.clear();
            for (String name : names) {
                for (File folder : folders(name)) {
                    for (File file : listFiles(folder, new ArrayList<>())) {
                        files.add(new CleanWxItemInfo(file));
                    }
                }
            }
        }
    }

    public static File root() {
        return new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg");
    }

    /**
     * The existing folders of that name in MicroMsg and in its account folders.
     */
    public static List<File> folders(String name) {
        List<File> folders = new ArrayList<>();
        File[] accounts = root().listFiles();
        if (accounts != null) {
            folders.add(new File(root(), name));
            for (File account : accounts) {
                folders.add(new File(account, name));
            }
        }
        List<File> existing = new ArrayList<>();
        for (File folder : folders) {
            if (folder.isDirectory()) {
                existing.add(folder);
            }
        }
        return existing;
    }

    /**
     * Adds the file, or every file under the folder, to files.
     */
    public static List<File> listFiles(File file, List<File> files) {
        File[] children = file.listFiles();
        if (children == null) {
            if (file.isFile()) {
                files.add(file);
            }
            return files;
        }
        for (File child : children) {
            listFiles(child, files);
        }
        return files;
    }

    public static void scan(Callback callback) {
        imageCache.collect("image", "sns");
        videoCache.collect("sns_ad_landingpages", "draft");
        emojiCache.collect("emoji");
        fileCache.collect("xlog", "CheckResUpdate");
        callback.onScanComplete();
        callback.onSizeReady();
    }
}
