package app.clean;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Build;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.TextUtils;

import com.solroto.clean.ui.main.activity.PhoneThinResultActivity;
import com.solroto.clean.ui.main.bean.AppInfoBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import aidl.IPackageStatsObserver;
import base.BasePresenter;

/**
 * Gathers non-system apps with their sizes and reports the count and byte total to the result
 * activity.
 */
public class AppSizeLoader extends BasePresenter {

    public List<AppInfoBean> appList = new ArrayList<>();
    public List<Long> sizeList = Collections.synchronizedList(new ArrayList<>());
    public long totalSize = 0;
    /**
     * The size callbacks of this load that have arrived, below API 26.
     */
    public AtomicInteger sizeCount = new AtomicInteger();

    public RxAppCompatActivity activity;

    public AppSizeLoader(RxAppCompatActivity activity) {
        this.activity = activity;
    }


    /**
     * Below API 26 sizes arrive through asynchronous callbacks; from 26 on they are queried
     * synchronously per storage volume.
     */
    public void loadSizes() throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        List<PackageInfo> packages = activity.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo packageInfo = packages.get(i);
            //非系统应用
            if ((ApplicationInfo.FLAG_SYSTEM & packageInfo.applicationInfo.flags) == 0) {
                AppInfoBean appInfo = new AppInfoBean();
                appInfo.name = packageInfo.applicationInfo.loadLabel(activity.getPackageManager()).toString();
                appInfo.icon = packageInfo.applicationInfo.loadIcon(activity.getPackageManager());
                appInfo.installTime = packageInfo.firstInstallTime;
                appInfo.packageName = packageInfo.packageName;
                appList.add(appInfo);
            }
        }

        // isLast marks the final app, whose size triggers the total update from API 26 on.
        for (int j = 0; j < appList.size(); j++) {
            AppInfoBean appInfo = appList.get(j);
            boolean isLast = false;
            if (j == appList.size() - 1) {
                isLast = true;
            }
            // The hidden size method is reached by reflection, and its result arrives later in
            // SizeCallback.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // The app's entry, which its callback fills in.
                sizeList.add(0L);
                String pkg = appInfo.packageName;
                if (!TextUtils.isEmpty(pkg)) {
                    PackageManager pm = activity.getPackageManager();
                    // 通过反射机制获得该隐藏函数
                    Method getPackageSizeInfo = null;
                    try {
                        getPackageSizeInfo = pm.getClass().getMethod(
                                "getPackageSizeInfo", String.class, IPackageStatsObserver.class);
                        // 调用该函数，并且给其分配参数 ，待调用流程完成后会回调
                        getPackageSizeInfo.invoke(pm, pkg, new SizeCallback(j));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // No callback will come, so the app counts with no size.
                        new SizeCallback(j).onGetStatsCompleted(new PackageStats(pkg), false);
                    }
                }
                // Skips the StorageStatsManager path, which needs API 26.
                continue;
            }

            String pkg = appInfo.packageName;
            StorageStatsManager storageStatsManager = (StorageStatsManager) activity.getSystemService(Context.STORAGE_STATS_SERVICE);
            List<StorageVolume> storageVolumes = ((StorageManager) activity
                    .getSystemService(Context.STORAGE_SERVICE)).getStorageVolumes();
            // The app's bytes on every volume are summed into its one entry, so sizeList lines up
            // with appList.
            long appBytes = 0;
            for (StorageVolume volume : storageVolumes) {
                String vUuid = volume.getUuid();
                // A null volume UUID denotes primary storage, so the default UUID is used for it.
                UUID uuid = vUuid == null ? StorageManager.UUID_DEFAULT : UUID.fromString(vUuid);
                // If the package lookup fails, -1 is passed on as the uid.
                int uid = -1;
                try {
                    uid = activity.getPackageManager().getApplicationInfo(pkg, PackageManager.GET_META_DATA).uid;
                } catch (PackageManager.NameNotFoundException ex) {
                    ex.printStackTrace();
                }
                try {
                    StorageStats stats = storageStatsManager.queryStatsForUid(uuid, uid);
                    // App bytes are stored, so the size excludes data and cache.
                    appBytes += stats.getAppBytes();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            sizeList.add(appBytes);
            if(isLast){
                updateTotal();
            }
        }
    }

    /**
     * Pairs sizes with apps by index and sums them; sizeList needs at least as many entries as
     * appList.
     */
    public void updateTotal() {
        totalSize = 0;
        for (int index = 0; index < appList.size(); index++) {
            appList.get(index).packageSize = sizeList.get(index);
            totalSize += appList.get(index).packageSize;
        }
        ((PhoneThinResultActivity) view).updateData(appList.size(), totalSize);
    }

    /**
     * Sets the code size of the app at index as its callback arrives, in any order and on any
     * thread; the last of them to arrive has the total updated on the main thread.
     */
    public class SizeCallback extends IPackageStatsObserver.Stub {
        public int index;

        public SizeCallback(int index) {
            this.index = index;
        }

        @Override
        public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
            sizeList.set(index, stats.codeSize);
            if (sizeCount.incrementAndGet() == appList.size()) {
                activity.runOnUiThread(AppSizeLoader.this::updateTotal);
            }
        }
    }

    /**
     * Clears both lists and the callback count, so a reload pairs the new sizes with the new apps.
     */
    public void refresh() {
        try {
            appList.clear();
            sizeList.clear();
            sizeCount.set(0);
            loadSizes();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
