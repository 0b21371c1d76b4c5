/*
 * Builds the accelerate list by merging two process sources into one package-to-pid map. Each
 * package is then resolved through PackageManager, system and protected apps are dropped, and each
 * remaining app is sized by its process's PSS. speedUpApps filters that list against the saved
 * white list, and PhoneCleanPresenter runs it on an io thread.
 */
package app.bridedex;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Debug;

import com.solroto.clean.ui.main.bean.FirstJunkInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.process.ProcessLister;
import app.processes.ProcessInfo;
import util.AppUtils;

/**
 * Finds the running apps that accelerating can stop.
 */
public class ScanHelper {

    /**
     * Told about each app as it is found: its package name first, then its size in bytes.
     */
    public interface ProgressListener {
        void onMessage(String event);

        void onValue(long times);
    }

    /**
     * The installed, non-system apps with a process, other than this app: the processes /proc
     * lists, then those the activity manager reports. Each is sized by the memory its process
     * holds and reported to the listener, if any, as it is found.
     */
    public static ArrayList<FirstJunkInfo> runningApps(Context context, ProgressListener listener) {
        // LinkedHashMap keeps discovery order and one entry per package. A later put for the same
        // package replaces the pid, so the activity manager's pid wins over the /proc one.
        Map<String, Integer> processes = new LinkedHashMap<>();
        for (ProcessInfo process : ProcessLister.listProcesses()) {
            processes.put(process.getPackageName(), process.pid);
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> running = am.getRunningAppProcesses();
        if (running != null) {
            for (ActivityManager.RunningAppProcessInfo process : running) {
                // A name such as "pkg:remote" is cut to its package, so several processes of one
                // app collapse into one entry holding the last pid seen.
                processes.put(process.processName.split(":")[0], process.pid);
            }
        }
        PackageManager pm = context.getPackageManager();
        ArrayList<FirstJunkInfo> list = new ArrayList<>();
        for (Map.Entry<String, Integer> process : processes.entrySet()) {
            String packageName = process.getKey();
            ApplicationInfo info;
            try {
                info = pm.getApplicationInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                // Names with no installed package are skipped.
                continue;
            }
            if (FileUtils.isProtected(packageName) || (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            Debug.MemoryInfo[] memory = am.getProcessMemoryInfo(new int[]{process.getValue()});
            // getTotalPss is in kilobytes, so it is multiplied by 1024 to give bytes; 51200 KB
            // gives 52428800. A missing reading counts as 0.
            long size = memory != null && memory.length > 0 && memory[0] != null ? memory[0].getTotalPss() * 1024L : 0L;
            FirstJunkInfo app = new FirstJunkInfo();
            app.setAppName(info.loadLabel(pm).toString());
            app.setAppPackageName(packageName);
            app.setPid(process.getValue());
            app.setTotalSize(size);
            // Every found app starts checked, so cleanProcess stops it unless the user unticks it.
            app.setAllchecked(true);
            list.add(app);
            if (listener != null) {
                listener.onMessage(packageName);
                listener.onValue(size);
            }
        }
        return list;
    }

    /**
     * The running apps that accelerating stops: those not in the accelerate white list.
     */
    public static ArrayList<FirstJunkInfo> speedUpApps(Context context, ProgressListener listener) {
        Set<String> whiteList = AppUtils.getNamedPrefs(context, "caches_name_white_list_install_packe")
                .getStringSet("white_list_install_packe_name", new HashSet<>());
        ArrayList<FirstJunkInfo> apps = new ArrayList<>();
        for (FirstJunkInfo app : runningApps(context, listener)) {
            if (!whiteList.contains(app.getAppPackageName())) {
                apps.add(app);
            }
        }
        return apps;
    }
}
