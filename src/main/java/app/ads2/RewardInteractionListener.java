/*
 * Forwards reward-video play events from KsAdSDK to the owning KsRewardVideoAdapter's
 * AdEventListener, reading the listener at each event. A click becomes onAdClick, page dismiss
 * becomes a close, play start becomes an exposure, and a play error becomes an error. Reward
 * verification becomes onReward. Play end, skip-to-end and step verification send nothing.
 */
package app.ads2;

import android.util.Log;

import com.kwad.sdk.api.KsRewardVideoAd;

import adcore.AdError;
import app.adcore.AdEventListener;

/**
 * 广告交互监听封装
 */
public class RewardInteractionListener implements KsRewardVideoAd.RewardAdInteractionListener {
    public final KsRewardVideoAdapter owner;

    public RewardInteractionListener(KsRewardVideoAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public void onAdClicked() {
        AdEventListener eventListener = owner.listener;
        if (eventListener != null) {
            eventListener.onAdClick();
        }
    }

    @Override
    public void onPageDismiss() {
        AdEventListener eventListener = owner.listener;
        if (eventListener != null) {
            eventListener.onAdClose();
        }
    }

    @Override
    public void onVideoPlayEnd() {
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        Log.d("f", "code = " + code + "  extra = " + extra);
        AdEventListener eventListener = owner.listener;
        if (eventListener != null) {
            // The SDK code is kept but the message is always "error"; extra is only logged.
            eventListener.onAdError(new AdError(code, "error"));
        }
    }

    @Override
    public void onVideoPlayStart() {
        AdEventListener eventListener = owner.listener;
        if (eventListener != null) {
            // The eCPM comes from the ad that RewardVideoListener stored on the owner.
            eventListener.onAdExposure(owner.rewardVideoAd.getECPM());
        }
    }

    @Override
    public void onVideoSkipToEnd(long playDuration) {

    }

    @Override
    public void onRewardVerify() {
        AdEventListener eventListener = owner.listener;
        if (eventListener != null) {
            // Only onRewardVerify grants the reward; step verification does not.
            eventListener.onReward();
        }
    }

    // 奖励 任务完成时回调
    @Override
    public void onRewardStepVerify(int taskType, int currentTaskStatus) {
    }
}
