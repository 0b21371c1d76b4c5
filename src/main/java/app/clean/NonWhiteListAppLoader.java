/*
 * Fills appList with the installed non-system apps whose package names are absent from a stored
 * white list. For each it records the label, icon, first install time and package name.
 */
package app.clean;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.solroto.clean.ui.main.bean.AppInfoBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import base.BasePresenter;
import util.AppUtils;

public class NonWhiteListAppLoader extends BasePresenter {

    public List<AppInfoBean> appList = new ArrayList<>();

    public RxAppCompatActivity activity;

    public NonWhiteListAppLoader(RxAppCompatActivity activity) {
        this.activity = activity;
    }

    public void loadApps(String type) {
        List<PackageInfo> packages = activity.getPackageManager().getInstalledPackages(0);
        Set<String> whiteApps;
        // A type of "white_list" picks one preference key, and any other value, null included,
        // picks the soft-install key. Both keys live in the same preferences file and default to
        // an empty set, in which case every non-system app qualifies.
        if ("white_list".equals(type)) {
            whiteApps = AppUtils.getNamedPrefs(activity, "caches_name_white_list_install_packe")
                    .getStringSet("white_list_install_packe_name", new HashSet<>());
        } else {
            whiteApps = AppUtils.getNamedPrefs(activity, "caches_name_white_list_install_packe")
                    .getStringSet("white_list_soft_install_packe_name", new HashSet<>());
        }
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo packageInfo = packages.get(i);
            //非系统应用
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 &&
                    !"com.hellogeek.fycleanking".equals(packageInfo.packageName)) {
                boolean isWhiteList = false;
                for (String whiteApp : whiteApps) {
                    // A match needs the exact package name; the whole set is scanned for each
                    // package.
                    if (whiteApp.equals(packageInfo.packageName)) {
                        isWhiteList = true;
                    }
                }
                if (!isWhiteList) {
                    AppInfoBean appInfo = new AppInfoBean();
                    appInfo.name = packageInfo.applicationInfo.loadLabel(
                            activity.getPackageManager()).toString();
                    appInfo.icon = packageInfo.applicationInfo.loadIcon(activity.getPackageManager());
                    appInfo.installTime = packageInfo.firstInstallTime;
                    appInfo.packageName = packageInfo.packageName;
                    // appList is never cleared here, so each call appends to the entries left by
                    // earlier calls.
                    appList.add(appInfo);
                }
            }
        }
    }

}
