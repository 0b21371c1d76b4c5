/*
 * Wraps a Baidu reward-video ad behind the AdProvider load and show calls. The constructor
 * initializes the SDK, holds the context weakly and builds one RewardVideoAd whose
 * RewardAdListener reports every event back through this object's main-thread handler.
 */
package app.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.mobads.sdk.api.RewardVideoAd;

import java.lang.ref.WeakReference;

import app.sdk.AdInitializer;
import app.adcore.AdProvider;

public class BaiduRewardAd extends AdProvider {

    public WeakReference<Context> contextRef;

    public String adUnitId;
    public RewardVideoAd rewardVideoAd;

    /**
     * Bound to the main looper; RewardAdListener posts all listener callbacks through it.
     */
    public Handler mainHandler;

    public BaiduRewardAd(Context context, String appId, String adUnitId) {
        // SDK initialization runs before the RewardVideoAd below is built.
        AdInitializer.init(context, appId);
        this.contextRef = new WeakReference<>(context);
        this.adUnitId = adUnitId;
        this.mainHandler = new Handler(Looper.getMainLooper());
        Log.d("c", "initAd");
        this.rewardVideoAd = new RewardVideoAd(this.contextRef.get(), this.adUnitId, new RewardAdListener(this), false);
    }

    @Override
    public void loadAd() {
        Log.d("c", "loadAD");
        this.rewardVideoAd.load();
    }

    @Override
    public void showAd() {
        Log.d("c", "showAD");
        // Show is skipped once the weakly held context has been collected.
        if (this.contextRef.get() != null) {
            this.rewardVideoAd.show();
        }
    }
}
