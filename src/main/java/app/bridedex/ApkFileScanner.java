/*
 * Recursively walks a file tree, parses each .apk file with the package manager and records its
 * icon, package, version, size and how it compares with the installed copy. Results go into the
 * static apkInfos list, which every instance shares. apkToPackage keys entries by absolute path,
 * so a file is added once per scanner. Constructing a scanner clears both collections, so a new
 * scan discards the previous results.
 */
package app.bridedex;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.solroto.clean.model.ApkFileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/*
apk文件扫描器
 */
public class ApkFileScanner {

    /*
    扫描到的apk文件
     */
    public static List<ApkFileInfo> apkInfos = new ArrayList<>();
    /*
    扫描当前被扫描到的apk文件和包名
     */
    public LinkedHashMap<String, String> apkToPackage = new LinkedHashMap<>();
    public Context context;

    public ApkFileScanner(Context context) {
        apkToPackage.clear();
        apkInfos.clear();
        this.context = context;
    }

    /*
   遍历指定目录的文件
  */
    public void scanFile(File file) {
        if (file.isFile()) {//如果文件是文件
            String fileName = file.getName();
            ApkFileInfo apkFileInfo = new ApkFileInfo();
            if (fileName.toLowerCase().endsWith(".apk")) {// 只扫描.apk文件
                // 当前文件是apk文件
                String apkPath = file.getAbsolutePath();
                PackageManager pm = context.getPackageManager();
                PackageInfo packageInfo = pm.getPackageArchiveInfo(apkPath,
                        PackageManager.GET_ACTIVITIES);
                // 无法解析的apk文件跳过
                if (packageInfo == null) {
                    return;
                }
                ApplicationInfo appInfo = packageInfo.applicationInfo;
                // Pointing both source dirs at the archive lets loadIcon read the icon from the
                // apk file itself, even though the package is not installed from it.
                appInfo.sourceDir = apkPath;
                appInfo.publicSourceDir = apkPath;
                apkFileInfo.setApk_icon(appInfo.loadIcon(pm));
                String packageName = packageInfo.packageName;
                apkFileInfo.setPackageName(packageName);
                apkFileInfo.setFilePath(file.getAbsolutePath());
                apkFileInfo.setVersionName(packageInfo.versionName);
                int versionCode = packageInfo.versionCode;
                apkFileInfo.setVersionCode(versionCode);
                // 获取所有已安装应用程序的PackageInfo
                List<PackageInfo> packages =
                        pm.getInstalledPackages(
                                PackageManager.GET_UNINSTALLED_PACKAGES);
                // Installed state is -1 while searching, then 0 when the same or a newer version
                // is installed, 2 when this file is newer, and 1 when no installed package
                // matches.
                int isInstalled = -1;
                for (PackageInfo installed : packages) {
                    String installedPackageName = installed.packageName;
                    // Example: a file with versionCode 5 against an installed versionCode 3 gives
                    // 2; against an installed 5 or 7 it gives 0.
                    int installedVersionCode = installed.versionCode;
                    // 如果包名匹配, 表示該apk檔所屬應用程式已經安裝
                    if (packageName.equals(installedPackageName)) {
                        // 在判断版本是否相等
                        if (versionCode <= installedVersionCode) {
                            // 已安装
                            isInstalled = 0;
                            Log.i("test", "已经安装，不用更新，可以卸载该应用");
                            // The same or a newer version is installed.
                            break;
                        } else if (versionCode > installedVersionCode) {
                            // 新版本
                            isInstalled = 2;
                            Log.i("test", "已经安装，有更新");
                            break;
                        }
                    }
                }
                // No installed package of this name is reported as not installed.
                if (isInstalled == -1) {
                    // 未安装
                    isInstalled = 1;
                    Log.i("test", "未安装该应用，可以安装");
                }
                apkFileInfo.setInstalled(isInstalled);
                apkFileInfo.setPackageInfo(packageInfo);
                apkFileInfo.setApkSize(file.length());
                // A path already recorded in this scan is ignored, so revisiting a file adds no
                // duplicate.
                if (!apkToPackage.containsKey(apkFileInfo.getFilePath())) {
                    apkToPackage.put(apkFileInfo.getFilePath(), apkFileInfo.getPackageName());
                    apkInfos.add(apkFileInfo);
                }
            }
        } else {//如果文件是文件夹
            File[] files = file.listFiles();
            // listFiles returns null for unreadable or nonexistent paths, so those paths and empty
            // folders end the recursion.
            if (files != null && files.length > 0) {
                for (File child : files) {//递归查找文件
                    scanFile(child);
                }
            }
        }

    }
}
