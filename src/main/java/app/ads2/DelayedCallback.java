/*
 * Runs one of several deferred actions on a target object, chosen by actionId when the runnable
 * executes. Id 0 marks a KsRewardVideoAdapter as timed out, 1 starts a garbage scan on a
 * GifShowActivity, and 2 and 3 play the same animation on two different view holders. Any other id
 * treats the target as a CameraScanFragment. The target must have the type that its id expects, or
 * the cast throws ClassCastException on the thread that runs it.
 */
package app.ads2;

import com.solroto.clean.tool.gifmaker.activity.GifShowActivity;
import com.solroto.clean.tool.notify.activity.NotityCleanAnimView;
import com.solroto.clean.ui.main.widget.CleanAnimView;
import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;
import com.solroto.clean.ui.toolbox.CameraScanFragment;

import app.bridge.AppContextHolder;
import cleananim.CleanAnimHost;
import app.listeners.CountResultAnimationListener;
import util.AppUtils;

public final class DelayedCallback
        implements Runnable {
    /**
     * Selects the branch in run; any value other than 0 to 3 falls through to the camera-scan
     * branch.
     */
    public final int actionId;
    public final Object target;

    public DelayedCallback(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (actionId) {
            case 0:
                // KsRewardVideoAdapter.loadAd posts this case 10 s after it starts a load; once
                // the flag is set, RewardVideoListener ignores later load callbacks.
                KsRewardVideoAdapter adapter = (KsRewardVideoAdapter) target;
                adapter.timedOut = true;
                break;
            case 1:
                GifShowActivity activity = (GifShowActivity) target;
                GifShowActivity.runScanGarbage(activity);
                break;
            case 2:
                CountResultAnimationListener listener = (CountResultAnimationListener) target;
                NotityCleanAnimView notifyView = listener.view;
                // The animation file and its image asset folder are both set before playAnimation
                // starts; case 3 repeats these steps on a CleanAnimView.
                notifyView.animationView.setAnimation("anim/data2.json");
                notifyView.animationView.setImageAssetsFolder("anim/super_power_saving");
                notifyView.animationView.playAnimation();
                break;
            case 3:
                final CleanAnimHost host = (CleanAnimHost) target;

                final CleanAnimView cleanView = host.view;
                cleanView.animationView.setAnimation("anim/data2.json");
                cleanView.animationView.setImageAssetsFolder("anim/super_power_saving");
                cleanView.animationView.playAnimation();
                break;
            default:
                CameraScanFragment cameraScanFragment = (CameraScanFragment) target;
                // Does nothing when the fragment has no activity or its activity is finishing, so
                // no screen is started from a dying host.
                if (cameraScanFragment.mActivity != null && !cameraScanFragment.mActivity.isFinishing()) {
                    // Records when this detection happened in the "key_caches_files" preferences;
                    // apply() writes asynchronously.
                    AppUtils.getNamedPrefs(
                            AppContextHolder.getContext(),
                            "key_caches_files"
                    ).edit().putLong(
                            "save_camera_scan_detection_time",
                            System.currentTimeMillis()
                    ).apply();
                    // Opens the finish screen from the host activity and then finishes the host.
                    NewCleanSecurityFinishPlusActivity.Companion.start(cameraScanFragment.mActivity,
                            108, true);
                    if (cameraScanFragment.mActivity != null) {
                        cameraScanFragment.mActivity.finish();
                    }
                }
                break;
        }
    }

}
