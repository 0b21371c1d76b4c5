/*
 * Wraps a KsAdSDK interstitial ad. loadAd clears any previous ad, parses the position id and, on
 * success, keeps the first returned ad and calls onAdLoaded. showAd or showAdInActivity then
 * attaches an interaction listener and shows that ad. Callers should wait for onAdLoaded before
 * showing, because showing without an ad only logs. Clicks, closes, exposures and load errors
 * reach the AdProvider's listener; video start, end and errors are only logged.
 */
package app.ads2;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

import adcore.AdError;
import app.adcore.AdProvider;
import kssdk.SdkInitializer;

public class KsInterstitialAdAdapter extends AdProvider {
    /**
     * Activity used by showAd; the constructor also passes it to SDK initialization.
     */
    public Activity activity;
    public final static int DEFAULT_CODE = 0;//无实际意义默认值
    /**
     * Null until a load succeeds and cleared at the start of each loadAd, so after a failed reload
     * there is nothing to show.
     */
    public KsInterstitialAd interstitialAd;
    public final String posId;
    /**
     * One play configuration, with sound on and portrait orientation, is built once and reused by
     * every show.
     */
    public KsVideoPlayConfig videoConfig = new KsVideoPlayConfig.Builder()
            .videoSoundEnable(true)
            .showLandscape(false)
            .build();

    public KsInterstitialAdAdapter(Activity activity, String appId, String posId) {
        this.activity = activity;
        SdkInitializer.init(activity, appId);
        this.posId = posId;
        Log.d("a", "KSInterstitialAdAdapter: appId = " + appId + ". posId = " + posId);
    }

    @Override
    public void loadAd() {
        interstitialAd = null;
        long posIdLong;
        try {
            posIdLong = Long.parseLong(posId);
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onAdError(new AdError(-1, "广告位id错误"));
            }
            return;
        }

        KsScene scene = new KsScene.Builder(posIdLong).build();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {

            //请求广告失败
            @Override
            public void onError(int code, String msg) {
                Log.d("a", "全屏视频广告请求失败" + code + msg);
                if (listener != null) {
                    // The SDK's error code is replaced by -1; only its message reaches the
                    // listener.
                    listener.onAdError(new AdError(-1, msg));
                }
            }

            //请求广告成功
            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> adList) {
                // A null or empty list sends no event, so the listener hears neither loaded nor
                // error.
                if (adList != null && adList.size() > 0) {
                    interstitialAd = adList.get(0);
                    Log.d("a", "全屏视频广告请求成功");

                    //请求成功的事件通知
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }

            }

            /**
             * 请求广告回调
             * @param adNumber  请求广告数目
             */
            @Override
            public void onRequestResult(int adNumber) {
                Log.d("a", "全屏视屏广告请求填充个数: " + adNumber);
            }
        });
    }

    @Override
    public void showAd() {
        showAdInActivity(activity);
    }

    @Override
    public void showAdInActivity(Activity from) {
        if (interstitialAd != null) {
            // A new listener object is made for each show, so its closed flag starts false for
            // every display.
            interstitialAd.setAdInteractionListener(
                    new KsInterstitialAd.AdInteractionListener() {
                        // onAdClosed and onPageDismiss both tell of the close; the first reports it.
                        boolean closed;

                        @Override
                        public void onAdClicked() {
                            if (listener != null) {
                                listener.onAdClick();
                            }
                            Log.d("a", "全屏视频广告点击");
                        }

                        @Override
                        public void onAdClosed() {
                            if (listener != null && !closed) {
                                closed = true;
                                listener.onAdClose();
                            }
                        }

                        @Override
                        public void onPageDismiss() {
                            //关闭事件
                            if (listener != null && !closed) {
                                closed = true;
                                listener.onAdClose();
                            }
                            Log.d("a", "全屏视频广告关闭");
                        }

                        @Override
                        public void onSkippedAd() {
                            //忽略
                        }

                        @Override
                        public void onVideoPlayError(int code, int extra) {
                            Log.d("a", "全屏视频广告播放出错");
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            Log.d("a", "全屏视频广告播放完成");
                        }

                        @Override
                        public void onVideoPlayStart() {

                            Log.d("a", "全屏视频广告播放开始");
                        }

                        @Override
                        public void onAdShow() {
                            //展示事件
                            if (listener != null) {
                                // The eCPM is read from the field at the moment the ad is shown.
                                listener.onAdExposure(interstitialAd.getECPM());
                            }
                        }
                    });
            // Shows in the activity passed in, which may differ from the one held in the field.
            interstitialAd.showInterstitialAd(from, videoConfig);
        } else {
            // With no loaded ad nothing is shown and the listener gets no event.
            Log.d("a", "暂无可用全屏视频广告，请等待缓存加载或者重新刷新");
        }
    }
}
