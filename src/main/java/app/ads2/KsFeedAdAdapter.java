/*
 * Loads one feed ad from KsAdSDK for a numeric position id and hands its view to the
 * AdEventListener. The constructor initializes the SDK with the app id. loadAd parses the id,
 * requests one ad, and attaches a FeedAdInteractionListener to each ad returned. It then keeps the
 * first ad in feedAd for eCPM reporting and reports either onAdViewReady or onAdError. The
 * delivered view is not kept here; the listener owns it after delivery.
 */
package app.ads2;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.ArrayList;
import java.util.List;

import adcore.AdError;
import app.adcore.AdEventListener;
import app.adcore.AdProvider;
import kssdk.SdkInitializer;

/**
 * 信息流广告 - 拉取当前位置的信息流
 */
public final class KsFeedAdAdapter extends AdProvider {
    public final Context context;
    public final String posId;
    /**
     * Set to the first ad of each successful load and read by FeedAdInteractionListener for eCPM.
     * It is not cleared when a new load starts, so it keeps the previous ad until the next
     * success.
     */
    public KsFeedAd feedAd;

    public KsFeedAdAdapter(Context context, String appId, String posId) {
        this.context = context;
        this.posId = posId;
        SdkInitializer.init(context, appId);
    }

    @Override
    public void loadAd() {
        long posIdLong;
        try {
            // posId is a string, so a non-numeric value such as "abc" ends here. The listener gets
            // error -1 with the exception message, or an empty message when there is none, and no
            // request is sent.
            posIdLong = Long.parseLong(posId);
        } catch (Exception e) {
            e.printStackTrace();
            AdEventListener eventListener = listener;
            if (eventListener != null) {
                String message = e.getMessage();
                eventListener.onAdError(new AdError(
                        -1,
                        message == null ? "" : message
                ));
            }
            return;
        }
        KsScene scene = new KsScene.Builder(posIdLong).build();
        // Asks the SDK for a single ad.
        scene.setAdNum(1);

        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                AdEventListener eventListener = listener;
                if (eventListener != null) {
                    eventListener.onAdError(new AdError(code, msg));
                }
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> list) {
                // A null or empty list counts as a failure with code -1.
                if (list == null || list.isEmpty()) {
                    AdEventListener eventListener = listener;
                    if (eventListener != null) {
                        eventListener.onAdError(new AdError(-1, "no ad"));
                    }
                    return;
                }
                for (KsFeedAd ad : list) {
                    // The listener is attached to every returned ad, not only to the one that is
                    // delivered.
                    ad.setAdInteractionListener(
                            new FeedAdInteractionListener(
                                    KsFeedAdAdapter.this
                            )
                    );
                }
                feedAd = list.get(0);
                List<View> feedViews = new ArrayList<>(list.size());
                for (KsFeedAd ad : list) {
                    // Every view is built with the constructor's context.
                    feedViews.add(ad.getFeedView(getContext()));
                }
                // Views are built for all ads, but only the first is delivered. If it is null, the
                // listener gets error -1 "no ad view".
                View view = feedViews.get(0);
                if (view != null) {
                    AdEventListener eventListener = listener;
                    if (eventListener != null) {
                        eventListener.onAdViewReady(view);
                    }
                } else if (listener != null) {
                    listener.onAdError(new AdError(-1, "no ad view"));
                }
            }
        });
    }

    public final Context getContext() {
        return context;
    }
}
