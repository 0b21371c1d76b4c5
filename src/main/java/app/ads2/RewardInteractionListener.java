package app.ads2;

import android.util.Log;

import com.kwad.sdk.api.KsRewardVideoAd;

import adcore.AdError;
import app.adcore.AdEventListener;

/**
 * 广告交互监听封装
 */
public class RewardInteractionListener implements KsRewardVideoAd.RewardAdInteractionListener {
    /**
     * Forwards playback events of the shown reward video to whatever listener the owner holds at
     * the time of the event.
     */
    public final KsRewardVideoAdapter owner;

    public RewardInteractionListener(KsRewardVideoAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public void onAdClicked() {
        AdEventListener iOut = owner.listener;
        if (iOut != null) {
            iOut.onAdClick();
        }
    }

    @Override
    public void onPageDismiss() {
        AdEventListener iOut = owner.listener;
        if (iOut != null) {
            iOut.onAdClose();
        }
    }

    @Override
    public void onVideoPlayEnd() {
    }

    @Override
    public void onVideoPlayError(int i, int i1) {
        Log.d("f", "code = " + i + "  extra = " + i1);
        AdEventListener iOut = owner.listener;
        if (iOut != null) {
            iOut.onAdError(new AdError(i, "error"));
        }
    }

    @Override
    public void onVideoPlayStart() {
        // Exposure is counted at play start, using the ECPM of the owner's current ad.
        AdEventListener iOut = owner.listener;
        if (iOut != null) {
            iOut.onAdExposure(owner.rewardVideoAd.getECPM());
        }
    }

    @Override
    public void onVideoSkipToEnd(long l) {

    }

    @Override
    public void onRewardVerify() {
        AdEventListener iOut = owner.listener;
        if (iOut != null) {
            iOut.onReward();
        }
    }

    // 奖励 任务完成时回调
    @Override
    public void onRewardStepVerify(int i, int i1) {
    }
}
