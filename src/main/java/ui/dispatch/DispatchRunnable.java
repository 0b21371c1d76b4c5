/*
 * A single Runnable type that stands for several unrelated callbacks, chosen by kind, so each can
 * be posted to a handler as one class. The constructor stores target and kind unchecked. run()
 * casts target to the type its kind expects, so a mismatched pair fails with ClassCastException
 * only when the task runs. Kinds 0 and 1 forward an ad click to a loader's listener when one is
 * set, and the rest call a launcher, UI or scan action.
 */
package ui.dispatch;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;

import com.solroto.clean.ui.clean.CleanMainFragment;
import com.solroto.clean.ui.localpush.PopPushActivity;
import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;
import com.solroto.clean.ui.toolbox.WiFiSecurityScanFragment;

import wechat.clean.callbacks.HomeCleanPresenter;

import java.util.Objects;

import adnetwork.NetworkAdLoader;
import app.adcore.AdEventListener;
import app.adcore.AdProvider;
import launcher.AppLauncher;
import kotlin.jvm.internal.Intrinsics;
import network.ScanDeviceManager;

public final class DispatchRunnable implements Runnable {
    /**
     * kind
     * 0 -> ((SplashAdLoader) target).listener.onAdClick()
     * 1 -> ((NetworkAdLoader) target).listener.onAdClick()
     * 2 -> after 200 ms, AppLauncher.launch() with the presenter's view and "com.tencent.mm"; the result is logged
     * 3 -> CleanMainFragment.addCleanHomePage((CleanMainFragment) target);
     * 4 -> PopPushActivity.showCloseButton((PopPushActivity) target);
     * 5 -> ((PhoneCoolingActivity.CoolingTask) target).activity.setViewFinishTrans();
     * else -> WiFiSecurityScanFragment.dispatchStopScan((ScanDeviceManager) target);
     */
    public final int kind;
    public final Object target;

    /**
     * Nothing is checked here; a wrong target type or null only shows up in run().
     */
    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                // A null listener makes the click a no-op.
                SplashAdLoader splashAdLoader = (SplashAdLoader) this.target;
                AdEventListener adListener = splashAdLoader.listener;
                if (adListener != null) {
                    adListener.onAdClick();
                    return;
                }
                return;
            case 1:
                AdProvider networkLoader = (NetworkAdLoader) this.target;
                // Throws if target is null, since casting null succeeds and the field read below
                // has not happened yet.
                Intrinsics.checkNotNullParameter(networkLoader, "this$0");
                AdEventListener clickListener = networkLoader.listener;
                if (clickListener != null) {
                    clickListener.onAdClick();
                    return;
                }
                return;
            case 3:
                CleanMainFragment.addCleanHomePage((CleanMainFragment) this.target);
                return;
            case 4:
                PopPushActivity.showCloseButton((PopPushActivity) this.target);
                return;
            case 5:
                ((PhoneCoolingActivity.CoolingTask) this.target).activity.setViewFinishTrans();
                return;
            case 2:
                HomeCleanPresenter cleanPresenter = (HomeCleanPresenter) this.target;
                // A null target fails here rather than at the later read of its view field.
                Objects.requireNonNull(cleanPresenter);
                // Blocks whichever thread runs this task for 200 ms before the launch; on the main
                // thread that stalls the UI for that time.
                SystemClock.sleep(200);
                AppLauncher launcher = new AppLauncher();
                // The presenter's view field is cast to Activity, so it must hold one. The launch
                // result is only logged, turned into a string.
                Log.e("asd", "" + launcher.launch((Activity) cleanPresenter.view, "com.tencent.mm", -1));
                return;
            // Any kind not listed, including negative ones, is treated as a ScanDeviceManager target.
            default:
                WiFiSecurityScanFragment.dispatchStopScan((ScanDeviceManager) this.target);
        }
    }
}
