package utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.model.path.AppPath;
import com.solroto.clean.model.path.UninstallList;
import com.solroto.clean.model.path.UselessApk;
import com.solroto.clean.room.clean.AppPathDataBase;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.bean.SecondJunkInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.bridedex.ScanHelper;
import app.bridge.AppContextHolder;
import file.FileUtil;
import scan.ScanCounter;

/**
 * The junk lookups of a scan: running apps, APK files, leftovers of uninstalled apps, and cache
 * and ad folders. Paths come from the app path database, relative to external storage; each find
 * is reported to the progress listener as it is made.
 */
public class FileQueryUtils {
    /** clean_type of an applist row whose folder is ad junk; any other value is cache. */
    private static final int CLEAN_TYPE_AD = 1;

    /**
     * Optional; report() skips all calls while this is null.
     */
    public ProgressListener progressListener;

    public interface ProgressListener {
        void onJunkSize(long junkSize);

        void onFilePath(String filePath);
    }

    /**
     * Both fields are read once, at construction. Database paths are joined to this root.
     */
    private final Context context = AppContextHolder.getContext();
    private final File root = Environment.getExternalStorageDirectory();

    private AppPathDataBase database() {
        return AppContextHolder.store.getDatabase(context);
    }

    /**
     * The running apps other than this app's and the system's, sized by their memory.
     */
    public ArrayList<FirstJunkInfo> memoryJunk() {
        // Sizes arrive through onValue and are reported without a path; messages are ignored.
        return ScanHelper.runningApps(context, new ScanHelper.ProgressListener() {
            @Override
            public void onMessage(String event) {
            }

            @Override
            public void onValue(long size) {
                report(null, size);
            }
        });
    }

    /**
     * APK files at the top of external storage and anywhere under the download folders that the
     * uselessApk table names.
     */
    public ArrayList<FirstJunkInfo> apkJunk() {
        ArrayList<File> apks = new ArrayList<>();
        // Only the top level of storage is searched; deep walks happen only under the folders
        // named in the table.
        collectApks(root, false, apks);
        for (UselessApk row : database().uselessApkDao().getAll()) {
            // Each named folder is walked in full. A folder missing on this device lists as null
            // and adds nothing.
            collectApks(new File(root, row.getFilePath()), true, apks);
        }
        ArrayList<FirstJunkInfo> list = new ArrayList<>();
        for (File apk : apks) {
            list.add(newInfo(apk.getName(), null, apk, apk.length()));
        }
        return list;
    }

    /**
     * A file already collected is skipped, so overlapping folders add each APK once. The suffix
     * match ignores case.
     */
    private void collectApks(File dir, boolean deep, List<File> out) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                if (deep) {
                    collectApks(file, true, out);
                }
            } else if (file.getName().toLowerCase().endsWith(".apk") && !out.contains(file)) {
                out.add(file);
            }
        }
    }

    /**
     * Folders that the uninstallList table names for apps that are no longer installed.
     */
    public ArrayList<FirstJunkInfo> uninstallJunk() {
        Set<String> installed = installedPackages();
        ArrayList<FirstJunkInfo> list = new ArrayList<>();
        // Installed packages are read once. After that there is one query per remaining distinct
        // package name.
        for (String packageName : database().uninstallListDao().getDistinctPackageNames()) {
            // Rows with no package name are skipped.
            if (packageName == null || installed.contains(packageName)) {
                continue;
            }
            for (UninstallList row : database().uninstallListDao().findByPackageName(packageName)) {
                File dir = new File(root, row.getFilePath());
                // Only folders present on this device are listed, one entry per row, each sized in
                // full.
                if (dir.exists()) {
                    list.add(newInfo(row.getNameZh(), packageName, dir, FileUtil.getDirSize(dir.getPath())));
                }
            }
        }
        return list;
    }

    /**
     * For each installed app: its Android/data cache folder, and the folders that the applist
     * table names for it, as cache or ad junk by their clean_type.
     */
    public Map<ScanningResultType, List<FirstJunkInfo>> junkByType() {
        List<FirstJunkInfo> cache = new ArrayList<>();
        List<FirstJunkInfo> ad = new ArrayList<>();
        // installedPackages leaves this app out, so its own cache is never offered.
        for (String packageName : installedPackages()) {
            String name = label(packageName);
            File cacheDir = new File(root, "Android/data/" + packageName + "/cache");
            long cacheSize = FileUtil.getDirSize(cacheDir.getPath());
            // A cache folder of size 0 is skipped.
            if (cacheSize > 0) {
                cache.add(newInfo(name, packageName, cacheDir, cacheSize));
            }
            for (AppPath row : database().appPathDao().findByPackageName(packageName)) {
                File dir = new File(root, row.getFile_path());
                // Unlike the cache folder, these rows are kept whenever the folder exists, even at
                // size 0.
                if (dir.exists()) {
                    (row.getClean_type() == CLEAN_TYPE_AD ? ad : cache).add(newInfo(name, packageName, dir, FileUtil.getDirSize(dir.getPath())));
                }
            }
        }
        // Both keys are always present, with empty lists when nothing was found.
        Map<ScanningResultType, List<FirstJunkInfo>> map = new HashMap<>();
        map.put(ScanningResultType.CACHE_JUNK, cache);
        map.put(ScanningResultType.AD_JUNK, ad);
        return map;
    }

    /**
     * Every find starts fully checked, with one sub entry for the whole file or folder. Its file
     * count also adds to the scan's shared counter. With file null, only the size is reported.
     */
    private FirstJunkInfo newInfo(String name, String packageName, File file, long size) {
        FirstJunkInfo info = new FirstJunkInfo();
        info.setAppName(name);
        info.setAppPackageName(packageName);
        info.setTotalSize(size);
        info.setAllchecked(true);
        if (file != null) {
            info.setGarbageCatalog(file.getAbsolutePath());
            SecondJunkInfo files = new SecondJunkInfo();
            files.setFilecatalog(file.getAbsolutePath());
            files.setFilesCount(countFiles(file));
            files.setChecked(true);
            ArrayList<SecondJunkInfo> subGarbages = new ArrayList<>();
            subGarbages.add(files);
            info.setSubGarbages(subGarbages);
            ScanCounter.instance().count += files.getFilesCount();
        }
        report(file, size);
        return info;
    }

    /**
     * The lookups run in parallel; their finds reach the listener one at a time.
     */
    private synchronized void report(File file, long size) {
        // The path goes first, then the size, so a listener sees each path before its bytes.
        if (progressListener != null) {
            if (file != null) {
                progressListener.onFilePath(file.getAbsolutePath());
            }
            progressListener.onJunkSize(size);
        }
    }

    /**
     * A file counts 1, and a folder counts the files under it at any depth. An unreadable folder
     * or a missing path counts 0. For example, a folder with a.txt and sub/b.txt counts 2.
     */
    private int countFiles(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.isFile() ? 1 : 0;
        }
        int count = 0;
        for (File child : children) {
            count += countFiles(child);
        }
        return count;
    }

    /**
     * Every package the manager lists, minus this app's own.
     */
    private Set<String> installedPackages() {
        Set<String> names = new HashSet<>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            if (!info.packageName.equals(context.getPackageName())) {
                names.add(info.packageName);
            }
        }
        return names;
    }

    /**
     * Falls back to the package name when the manager can't find the app.
     */
    private String label(String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return pm.getApplicationLabel(info).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }
}
