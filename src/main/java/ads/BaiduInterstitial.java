/*
 * Wraps an SDK interstitial ad behind the AdProvider interface. The constructor initialises the
 * SDK through AdInitializer with the app id and builds a handler on the main looper. loadAd then
 * creates a fresh InterstitialAd, attaches a listener and starts loading. Every SDK callback is
 * logged and reposted to the main thread, where it reaches the inherited listener only if one is
 * set. show and showIfReady act on the ad from the last loadAd call, so before loadAd has run they
 * do nothing.
 */
package ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.mobads.sdk.api.InterstitialAd;
import com.baidu.mobads.sdk.api.InterstitialAdListener;

import app.sdk.AdInitializer;

import adcore.AdError;
import app.adcore.AdProvider;

/**
 * 百度插屏
 */
public class BaiduInterstitial extends AdProvider {
    /**
     * Listener calls are posted through this handler so they run on the main thread, whichever
     * thread the SDK calls back on.
     */
    public final Handler mainHandler;

    /**
     * Passed to onAdShow because the SDK's present callback supplies no code of its own.
     */
    public final static int DEFAULT_CODE = 0;

    /**
     * Null until loadAd runs; each loadAd call replaces it with a new instance.
     */
    public InterstitialAd ad;
    public String placeId;
    public Activity activity;

    public BaiduInterstitial(Activity activity, String appId, String placementId) {
        this.activity = activity;
        this.placeId = placementId;
        // This runs before any InterstitialAd is built in loadAd, so the SDK is set up with the
        // app id first.
        AdInitializer.init(activity, appId);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Each call builds a new ad object and listener, and the old ad object is no longer referenced
     * here.
     */
    @Override
    public void loadAd() {
        //实例化InterstitialAd
        ad = new InterstitialAd(activity, placeId);
        //设置广告监听器
        ad.setListener(new InterstitialAdListener() {
            @Override
            public void onAdReady() {
                Log.i("a", "onAdReady.");
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener field is read when the posted task runs, not when the SDK
                        // callback fires, so a listener set or cleared in between takes effect.
                        if (listener != null) {
                            listener.onAdLoaded();
                        }
                    }
                });
            }

            // 展示成功
            @Override
            public void onAdPresent() {
                Log.i("a", "onAdPresent.");
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onAdShow(DEFAULT_CODE);
                        }
                    }
                });
            }

            @Override
            public void onAdClick(InterstitialAd interstitialAd) {
                Log.i("a", "onAdClick.");
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onAdClick();
                        }
                    }
                });
            }

            @Override
            public void onAdFailed(final String errMsg) {
                Log.i("a", "onAdFailed." + errMsg);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            // Failures reach the listener with code -1 and the SDK's message text.
                            listener.onAdError(new AdError(-1, errMsg));
                        }
                    }
                });
            }

            @Override
            public void onAdDismissed() {
                Log.i("a", "onAdDismissed.");
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onAdClose();
                        }
                    }
                });
            }
        });

        // 加载广告
        ad.loadAd();
    }


    @Override
    public void show() {
        // Displays without a readiness check, using the activity given to the constructor.
        if (ad != null) {
            ad.showAd(activity);
        }
    }

    /**
     * Uses the activity passed in rather than the stored one, and does nothing until the SDK
     * reports the ad as ready.
     */
    @Override
    public void showIfReady(Activity activity) {
        if (ad != null && ad.isAdReady()) {
            ad.showAd(activity);
        }
    }
}
