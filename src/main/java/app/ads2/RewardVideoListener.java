/*
 * Receives the result of a reward-video load. Unless owner.timedOut is set, it stores the first ad
 * in the adapter and calls onAdLoaded, or it forwards the error. Once the 10 s DelayedCallback has
 * set timedOut, both callbacks return without effect.
 */
package app.ads2;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import adcore.AdError;
import app.adcore.AdEventListener;
import app.bridedex.ContextHolder;

import java.util.List;

/**
 * 广告监听
 */

public class RewardVideoListener implements KsLoadManager.RewardVideoAdListener {
    public final KsRewardVideoAdapter owner;

    public RewardVideoListener(KsRewardVideoAdapter adapter) {
        this.owner = adapter;
    }

    //加载失败的回调
    @Override
    public void onError(int code, String msg) {
        if (owner.timedOut) {
            return;
        }

        ContextHolder.log("Y计划  快手激励 onError: code: " + code + ", message: " + msg);
        AdEventListener eventListener = owner.listener;
        if (eventListener != null) {
            // The SDK code is kept; the message is replaced by "error".
            eventListener.onAdError(new AdError(code, "error"));
        }
    }

    @Override
    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
        if (owner.timedOut) {
            return;
        }

        // A null or empty list is ignored, so the listener gets no event.
        if (list != null && list.size() > 0) {
            owner.rewardVideoAd = list.get(0);
            AdEventListener eventListener = owner.listener;
            if (eventListener != null) {
                eventListener.onAdLoaded();
            }
        }
    }

    @Override
    public void onRequestResult(int adNumber) {

    }
}
