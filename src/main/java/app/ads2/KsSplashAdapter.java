/*
 * Loads a splash-screen ad from KsAdSDK and shows it in a container the caller supplies. loadAd
 * stores the returned ad in splashAd and calls onAdLoaded, or forwards the SDK error.
 * showAdInContainer, meant to be called after onAdLoaded, clears the container and builds the ad
 * view with a listener that forwards click, show-error, exposure and close events. It then adds
 * that view to the container.
 */
package app.ads2;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

import adcore.AdError;
import app.adcore.AdEventListener;
import app.adcore.AdProvider;
import kssdk.SdkInitializer;
import app.bridedex.ContextHolder;

/**
 * 开屏实现
 */
public class KsSplashAdapter extends AdProvider {
    public static final int DEFAULT_CODE = 0;//无实际意义默认值
    public final String posId;
    /**
     * Null until a load succeeds. It is not cleared when loadAd starts, so a failed reload keeps
     * the earlier ad.
     */
    public KsSplashScreenAd splashAd;

    public KsSplashAdapter(Context context, String appId, String posId) {
        SdkInitializer.init(context, appId);
        this.posId = posId;
    }

    @Override
    public void loadAd() {
        // A non-numeric posId makes parseLong throw out of loadAd to its caller before any request
        // is made.
        KsScene scene = new KsScene.Builder(Long.parseLong(posId)).build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                // The failure is logged through ContextHolder and passed on with the SDK's own
                // code and message.
                ContextHolder.log("Y计划  快手开屏 onError: code: " + code + ", message: " + msg);
                AdEventListener eventListener = listener;
                if (eventListener != null) {
                    eventListener.onAdError(new AdError(code, msg));
                }
            }

            @Override
            public void onRequestResult(int adNumber) {

            }

            @Override
            public void onSplashScreenAdLoad(@NonNull KsSplashScreenAd ksSplashScreenAd) {
                Log.d("g", "开始数据返回成功");
                // Stored before onAdLoaded so the listener can call showAdInContainer straight
                // away.
                splashAd = ksSplashScreenAd;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public void showAdInContainer(@NonNull ViewGroup viewGroup) {
        // Without a loaded ad the container is left unchanged.
        if (splashAd != null) {
            // Existing children are removed first so the splash view is the only child.
            viewGroup.removeAllViews();
            View splashView = splashAd.getView(viewGroup.getContext(), new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    Log.d("g", "开屏广告点击");
                    if (listener != null) {
                        listener.onAdClick();
                    }
                }

                @Override
                public void onAdShowError(int code, String extra) {
                    Log.d("g", "开屏广告显示错误 " + code + " extra " + extra);
                    if (listener != null) {
                        listener.onAdError(new AdError(code, extra));
                    }
                }

                @Override
                public void onAdShowStart() {
                    Log.d("g", "开屏广告显示开始");
                    if (listener != null) {
                        // Exposure carries the eCPM of the stored ad.
                        listener.onAdExposure(splashAd.getECPM());
                    }
                }

                @Override
                public void onSkippedAd() {
                    Log.d("g", "用户跳过开屏广告");
                    if (listener != null) {
                        // Both a skip and a normal end report onAdClose; if the SDK sends both for
                        // one display, the listener receives two close events.
                        listener.onAdClose();
                    }
                }

                @Override
                public void onAdShowEnd() {
                    Log.d("g", "开屏广告显示结束");
                    if (listener != null) {
                        listener.onAdClose();
                    }
                }

                @Override
                public void onDownloadTipsDialogShow() {

                }

                @Override
                public void onDownloadTipsDialogDismiss() {

                }

                @Override
                public void onDownloadTipsDialogCancel() {

                }
            });
            viewGroup.addView(splashView);
        }

    }

}
