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
    public KsFeedAd feedAd;

    /**
     * The SDK is set up whenever an adapter is created.
     */
    public KsFeedAdAdapter(Context context, String appId, String posId) {
        this.context = context;
        this.posId = posId;
        SdkInitializer.init(context, appId);
    }

    @Override
    public void loadAd() {
        long lLongPos;
        try {
            lLongPos = Long.parseLong(posId);
        } catch (Exception e) {
            // A posId that is not numeric reports -1 with the exception message, or an empty
            // string when that message is null.
            e.printStackTrace();
            AdEventListener iOut = listener;
            if (iOut != null) {
                String message = e.getMessage();
                iOut.onAdError(new AdError(
                        -1,
                        message == null ? "" : message
                ));
            }
            return;
        }
        KsScene mKsScene = new KsScene.Builder(lLongPos).build();
        // Requests one ad, but the code below still handles a longer list.
        mKsScene.setAdNum(1);

        KsAdSDK.getLoadManager().loadConfigFeedAd(mKsScene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                AdEventListener iOut = listener;
                if (iOut != null) {
                    String message = msg;
                    iOut.onAdError(new AdError(code, message));
                }
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> list) {
                // A null or empty result is reported as error -1 "no ad".
                if (list == null || list.isEmpty()) {
                    AdEventListener iOut = listener;
                    if (iOut != null) {
                        iOut.onAdError(new AdError(-1, "no ad"));
                    }
                    return;
                }
                // Every returned ad gets a listener, but only the first is kept in feedAd. The
                // others' exposures therefore use the first ad's ECPM.
                for (KsFeedAd e : list) {
                    e.setAdInteractionListener(
                            new FeedAdInteractionListener(
                                    KsFeedAdAdapter.this
                            )
                    );
                }
                feedAd = list.get(0);
                List<View> feedViews = new ArrayList<>(list.size());
                for (KsFeedAd e : list) {
                    feedViews.add(e.getFeedView(getContext()));
                }
                // Views are built for all ads, but only the first is delivered. If it is null, the
                // listener gets error -1 "no ad view".
                View view = feedViews.get(0);
                if (view != null) {
                    AdEventListener out = listener;
                    if (out != null) {
                        out.onAdViewReady(view);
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
