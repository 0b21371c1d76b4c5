package h6;

import android.os.Environment;

import com.solroto.clean.tool.wechat.bean.CleanWxItemInfo;
import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.bridedex.DateUtils;

/**
 * Finds the chat app's cache files under tencent/MicroMsg, in four kinds: pictures (image, sns),
 * videos (sns_ad_landingpages, draft), emoji, and the app's own files (xlog, CheckResUpdate). Each
 * folder is looked for in MicroMsg itself and in each account folder in it.
 */
public class CacheScanner {
    /**
     * Shared static state. Each scan clears and refills all four groups, so readers see only the
     * latest scan.
     */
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
            // Cleared first, so a repeated scan replaces the files instead of adding to them.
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
        // When MicroMsg itself cannot be listed, no folders are returned, not even MicroMsg/name.
        File[] accounts = root().listFiles();
        if (accounts != null) {
            folders.add(new File(root(), name));
            for (File account : accounts) {
                // Every entry is tried, files too; the isDirectory check below drops those that
                // are not folders.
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
        // Null means a plain file, a missing path or an unreadable folder. Only a plain file is
        // added.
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

    /**
     * Runs on the caller's thread and walks every folder before returning. Both callbacks fire
     * after all four groups are filled, one right after the other.
     */
    public static void scan(Callback callback) {
        imageCache.collect("image", "sns");
        videoCache.collect("sns_ad_landingpages", "draft");
        emojiCache.collect("emoji");
        fileCache.collect("xlog", "CheckResUpdate");
        callback.onScanComplete();
        callback.onSizeReady();
    }

    /**
     * The four date groups the chat-app lists show: today, yesterday, this month, older.
     */
    public static List<FileTitleEntity> dateGroups() {
        // Order matters: addByDate puts today in group 0, yesterday in 1, this month in 2 and
        // older in 3.
        List<FileTitleEntity> groups = new ArrayList<>();
        for (String title : new String[]{"今天", "昨天", "本月", "更早"}) {
            groups.add(new FileTitleEntity(title));
        }
        return groups;
    }

    /**
     * Adds the file to its date group, as the scanners sort theirs.
     */
    public static void addByDate(List<FileTitleEntity> groups, File file, int fileType) {
        // groups must hold the four groups of dateGroups in that order; a shorter list throws
        // IndexOutOfBoundsException.
        FileChildEntity childEntity = new FileChildEntity();
        childEntity.name = file.getName();
        childEntity.path = file.getPath();
        childEntity.size = file.length();
        childEntity.fileType = fileType;
        // Checked in this order, so a file from yesterday that falls in this month still goes to
        // group 1, not 2.
        if (DateUtils.isSameDay(System.currentTimeMillis(), file.lastModified())) {
            groups.get(0).lists.add(childEntity);
        } else if (DateUtils.isYesterday(file.lastModified())) {
            groups.get(1).lists.add(childEntity);
        } else if (DateUtils.isSameMonth(System.currentTimeMillis(), file.lastModified())) {
            groups.get(2).lists.add(childEntity);
        } else {
            groups.get(3).lists.add(childEntity);
        }
    }

    /**
     * Sets each group's size to the sum of its files' sizes.
     */
    public static void updateSizes(List<FileTitleEntity> groups) {
        // Overwrites each group's size instead of adding to it, so it can be called again after
        // more files are added.
        for (FileTitleEntity group : groups) {
            long size = 0;
            for (FileChildEntity child : group.lists) {
                size += child.size;
            }
            group.size = size;
        }
    }
}
