/*
 * Loads and shows a KsAdSDK reward video. The constructor parses the position id and the landscape
 * flag, initializes the SDK, and holds the current activity weakly. loadAd clears the old ad,
 * starts a request whose result RewardVideoListener stores, and posts a DelayedCallback that sets
 * timedOut after 10 s. showAd attaches a RewardInteractionListener and plays the ad in the held
 * activity.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.lang.ref.WeakReference;

import app.adcore.AdProvider;
import kssdk.SdkInitializer;
import app.anim.CurrentActivity;

/**
 * 激励视频广告-快手
 */
public class KsRewardVideoAdapter extends AdProvider {
    /**
     * Held weakly so the adapter does not keep the activity alive; once the activity is collected,
     * showAd only logs.
     */
    public WeakReference<Activity> activityRef;
    public long posId;
    public boolean timedOut;
    public boolean landscape;
    public static final int DEFAULT_CODE = 0;//无实际意义默认值
    public KsRewardVideoAd rewardVideoAd;

    public KsRewardVideoAdapter(Context context, String appId, String posId, String isLandscape) {
        // A non-numeric id makes parseLong throw from the constructor. parseBoolean returns true
        // only for "true" in any letter case; null or any other text gives false.
        this.posId = Long.parseLong(posId);
        this.landscape = Boolean.parseBoolean(isLandscape);
        SdkInitializer.init(context, appId);
        Activity activity = CurrentActivity.getCurrentActivity();
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void loadAd() {
        rewardVideoAd = null;
        KsScene scene = new KsScene
                .Builder(posId)
                .build();
        KsAdSDK.getLoadManager()
                .loadRewardVideoAd(
                        scene,
                        new RewardVideoListener(
                                this
                        )
                );
        //10s后标记超时，之后的加载回调被忽略
        DelayedCallback runnable = new DelayedCallback(this, 0);
        // Posted on the main looper, so timedOut is set on the main thread 10000 ms later, even
        // when the load has already finished.
        new Handler(Looper.getMainLooper()).postDelayed(runnable, 10000);
    }

    @Override
    public void showAd() {
        KsVideoPlayConfig videoConfig = new KsVideoPlayConfig.Builder().showLandscape(landscape).build();
        // Playing needs both a loaded ad and a live activity.
        if (rewardVideoAd != null && activityRef.get() != null) {
            //监听
            RewardInteractionListener listener = new RewardInteractionListener(this);
            rewardVideoAd.setRewardAdInteractionListener(listener);
            rewardVideoAd.showRewardVideoAd(activityRef.get(), videoConfig);
        } else {
            Log.d("f", "showRewardVideoAd: 暂无可用激励视频广告，请等待缓存加载或者重新刷新");
        }
    }
}
