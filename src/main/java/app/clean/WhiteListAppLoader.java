/*
 * Loads the installed non-system apps whose package names are in a stored white list, and shows
 * them. refreshWhiteList runs loadWhiteListApps on an IO thread. Once that returns, it calls
 * showWhiteList on the activity behind view from the main thread. So appList is rebuilt off the
 * main thread and is read on it only after completion.
 */
package app.clean;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.solroto.clean.ui.main.activity.WhiteListSpeedManageActivity;
import com.solroto.clean.ui.main.bean.AppInfoBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import base.BasePresenter;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import util.AppUtils;

public class WhiteListAppLoader extends BasePresenter {


    public List<AppInfoBean> appList = new ArrayList<>();
    public RxAppCompatActivity activity;

    public WhiteListAppLoader(RxAppCompatActivity activity) {
        this.activity = activity;
    }

    public void loadWhiteListApps(String type) {
        List<PackageInfo> packages = activity.getPackageManager().getInstalledPackages(0);
        Set<String> whiteApps;
        // A type of "white_list" selects one stored set, and any other type, null included,
        // selects the soft-install set. A missing key gives an empty set and so an empty list.
        if ("white_list".equals(type)) {
            whiteApps = AppUtils.getNamedPrefs(activity, "caches_name_white_list_install_packe")
                    .getStringSet("white_list_install_packe_name", new HashSet<>());
        } else {
            whiteApps = AppUtils.getNamedPrefs(activity, "caches_name_white_list_install_packe")
                    .getStringSet("white_list_soft_install_packe_name", new HashSet<>());
        }

        // Clearing first makes each load replace the previous result instead of adding to it.
        appList.clear();
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo packageInfo = packages.get(i);
            //非系统应用
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                boolean isWhiteList = false;
                for (String whiteApp : whiteApps) {
                    // A match needs the exact package name. Unlike the non-white-list loader, no
                    // extra package is excluded.
                    if (whiteApp.equals(packageInfo.packageName)) {
                        isWhiteList = true;
                    }
                }
                if (isWhiteList) {
                    AppInfoBean appInfo = new AppInfoBean();
                    appInfo.name = packageInfo.applicationInfo.loadLabel(
                            activity.getPackageManager()).toString();
                    appInfo.icon = packageInfo.applicationInfo.loadIcon(activity.getPackageManager());
                    appInfo.installTime = packageInfo.firstInstallTime;
                    appInfo.packageName = packageInfo.packageName;
                    appList.add(appInfo);
                }
            }
        }
    }

    public void refreshWhiteList(final String type) {
        final WhiteListAppLoader presenter = this;

        ObservableOnSubscribe<Integer> task = new ObservableOnSubscribe<Integer>() {
            @Override public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                try {
                    // A failure while loading is printed and swallowed. Completion still fires,
                    // and the view shows whatever appList holds.
                    presenter.loadWhiteListApps(type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                emitter.onComplete();
            }
        };

        // Nothing is emitted, only completion, so onNext stays empty. The subscription is not
        // kept, so the load cannot be cancelled from here.
        Observable.create(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {

            @Override public void onSubscribe(Disposable d) { }

            @Override public void onNext(Integer value) { }

            @Override public void onError(Throwable e) { }

            // observeOn puts this on the main thread, so the activity's views are touched from
            // that thread.
            @Override public void onComplete() {
                ((WhiteListSpeedManageActivity)view).showWhiteList();
            }
        });
    }


}
