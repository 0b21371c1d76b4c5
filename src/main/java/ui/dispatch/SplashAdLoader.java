/*
 * Wraps the ad SDK's SplashAd as an AdProvider. load() builds the request and starts loading,
 * show() places the ad in a container, and SplashListener turns SDK callbacks into calls on the
 * provider's listener. The listener calls made here are posted to a main-thread Handler. The
 * finished flag, guarded by the loader's monitor, marks the ad as over. Once it is set, close is
 * reported at most once, and later load, click and failure events are dropped. A click is
 * forwarded first and then ends the ad the same way a dismissal does.
 */
package ui.dispatch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;

import app.sdk.AdInitializer;
import app.adcore.AdProvider;

public class SplashAdLoader extends AdProvider {
    public static final int DEFAULT_CODE = 0;

    public final Context context;
    public final String placementId;

    public SplashAd splashAd;
    public final Handler handler;

    /**
     * Set under the loader's monitor in finishOnce and onAdFailed; nothing here sets it back to
     * false.
     */
    public boolean finished;


    public SplashAdLoader(Context context, String appId, String placementId) {
        this.context = context;
        this.placementId = placementId;
        // SDK setup with the app id runs in the constructor, so it is done before load() can be
        // called.
        AdInitializer.init(context, appId);
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * The test-and-set under the lock reports close at most once, even when both click and dismiss
     * arrive. The listener is read on the main thread when the post runs.
     */
    public static void finishOnce(SplashAdLoader loader) {
        synchronized (loader) {
            if (loader.finished) {
                return;
            }
            loader.finished = true;
        }
        loader.handler.post(() -> {
            if (loader.listener != null) {
                loader.listener.onAdClose();
            }
        });
    }

    class SplashListener implements SplashInteractionListener {

        SplashListener() {
        }

        @Override
        public void onAdCacheFailed() {
        }

        @Override
        public void onAdCacheSuccess() {
        }

        public void onADLoaded() {
            Log.d(TAG, "onADLoaded");
            synchronized (SplashAdLoader.this) {
                if (SplashAdLoader.this.finished) {
                    return;
                }
            }
            // Skipped once the ad has ended by failure, click or dismissal.
            handler.post(new app.ad.DispatchRunnable(SplashAdLoader.this, 1));
        }

        public void onAdPresent() {
            Log.d(TAG, "onAdPresent");
            if (!SplashAdLoader.this.finished) {
                SplashAdLoader.this.handler.post(() -> {
                    if (listener != null) {
                        listener.onAdShow(DEFAULT_CODE);
                    }
                });
            }
        }

        public void onAdClick() {
            Log.d(TAG, "onAdClick");
            if (!SplashAdLoader.this.finished) {
                // The click is posted before finishOnce, so on the shared main-thread handler the
                // listener's click runs before its close.
                SplashAdLoader.this.handler.post(new DispatchRunnable(SplashAdLoader.this, 0));
            }
            SplashAdLoader.finishOnce(SplashAdLoader.this);
        }

        @Override
        public void onLpClosed() {
        }

        public void onAdDismissed() {
            Log.d(TAG, "onAdDismissed");
            SplashAdLoader.finishOnce(SplashAdLoader.this);
        }

        public void onAdFailed(String message) {
            Log.d(TAG, "onAdFailed: " + message);

            synchronized (SplashAdLoader.this) {
                if (SplashAdLoader.this.finished) {
                    return;
                }
                SplashAdLoader.this.finished = true;
            }
            // Sets finished itself rather than calling finishOnce, so a failure reports an error
            // with code -1 instead of a close and blocks any later close.
            SplashAdLoader.this.handler.post(new CallbackRunnable(SplashAdLoader.this, -1, message));
        }
    }


    @Override
    public void load() {
        SplashInteractionListener interactionListener = new SplashListener();
        // Fixed 360 by 640 request size; the download confirm policy value goes to the SDK as is.
        RequestParameters parameters = new RequestParameters.Builder().setHeight(640).setWidth(360).downloadAppConfirmPolicy(3).build();
        // Each load() replaces splashAd with a new request, but finished is not reset, so a loader
        // that has ended stays ended.
        splashAd = new SplashAd(context, placementId, parameters, interactionListener);
        splashAd.load();

    }

    /**
     * 显示广告
     *
     * @param container 承载广告的容器
     */
    @Override
    public void show(@NonNull ViewGroup container) {
        // Calling show before load() only logs and returns.
        if (splashAd == null) {
            Log.e(TAG, "showAd: container or splashAd == null");
            return;
        }
        // The container is emptied first so earlier content does not stay beside the ad.
        container.removeAllViews();
        splashAd.show(container);
    }

    private static final String TAG = "c";
}
