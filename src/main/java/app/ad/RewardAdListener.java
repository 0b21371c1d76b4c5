/*
 * Translates Baidu reward-video callbacks into events on the owning BaiduRewardAd's listener. Each
 * event is posted to the owner's main-thread handler, so the listener is called on the main thread
 * and is looked up only when the posted task runs, not when the SDK callback fires.
 */
package app.ad;

import android.util.Log;

import com.baidu.mobads.sdk.api.RewardVideoAd;

import adcore.AdError;

public class RewardAdListener implements RewardVideoAd.RewardVideoAdListener {

    public final BaiduRewardAd owner;

    /**
     * Makes sure the reward is granted at most once per shown ad, because both playCompletion and a
     * full-length close can report it; each show clears it.
     */
    public boolean rewarded;

    public RewardAdListener(BaiduRewardAd baiduRewardAd) {
        this.owner = baiduRewardAd;
    }

    public final void grantReward() {
        Log.d("c", "onAdReward");
        if (this.rewarded) {
            return;
        }
        this.rewarded = true;
        this.owner.mainHandler.post(() -> {
            if (this.owner.listener != null) {
                this.owner.listener.onReward();
            }
        });
    }

    @Override
    public void onAdClick() {
        Log.d("c", "onAdClick");
        // Click forwarding goes through DispatchRunnable code 0, which reads owner.listener on the
        // main thread.
        this.owner.mainHandler.post(new DispatchRunnable(this, 0));
    }

    @Override
    public void onAdClose(float playScale) {
        Log.d("c", "onAdClose: playScale: " + playScale);
        // A playScale of 1.0 or more counts as watched to the end; 0.6 closes without a reward.
        // grantReward posts before onAdClose does, so onReward reaches the listener first.
        if (playScale >= 1.0f) {
            grantReward();
        }
        this.owner.mainHandler.post(() -> {
            if (this.owner.listener != null) {
                this.owner.listener.onAdClose();
            }
        });
    }

    @Override
    public void onAdFailed(String message) {
        Log.d("c", "onAdFailed: " + message);
        // SDK failures reach the listener as code -1 with the SDK's message.
        this.owner.mainHandler.post(() -> {
            if (this.owner.listener != null) {
                this.owner.listener.onAdError(new AdError(-1, message));
            }
        });
    }

    /**
     * Load completion is reported from onVideoDownloadSuccess instead, so this callback does
     * nothing.
     */
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdShow() {
        Log.d("c", "onAdShow");
        this.rewarded = false;
        this.owner.mainHandler.post(() -> {
            if (this.owner.listener != null) {
                this.owner.listener.onAdShow(0);
            }
        });
    }

    @Override
    public void onAdSkip(float playScale) {
    }

    @Override
    public void onRewardVerify(boolean verified) {
    }

    @Override
    public void onVideoDownloadFailed() {
        Log.d("c", "onVideoDownloadFailed");
        this.owner.mainHandler.post(() -> {
            if (this.owner.listener != null) {
                this.owner.listener.onAdError(new AdError(-1, "video download failed"));
            }
        });
    }

    @Override
    public void onVideoDownloadSuccess() {
        Log.d("c", "onVideoDownloadSuccess");
        // The listener hears onAdLoaded only once the video has downloaded.
        this.owner.mainHandler.post(() -> {
            if (this.owner.listener != null) {
                this.owner.listener.onAdLoaded();
            }
        });
    }

    @Override
    public void playCompletion() {
        Log.d("c", "playCompletion");
        grantReward();
    }
}
