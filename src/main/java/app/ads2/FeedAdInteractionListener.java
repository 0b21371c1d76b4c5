/*
 * Forwards feed-ad interaction events to the owning KsFeedAdAdapter's AdEventListener, reading the
 * listener at each event so one set after registration still gets them. A click becomes onAdClick,
 * a show becomes onAdExposure and a dislike becomes onAdClose; download-dialog events are ignored.
 */
package app.ads2;

import com.kwad.sdk.api.KsFeedAd;

import app.adcore.AdEventListener;

/**
 * 广告交互监听封装
 */
public final class FeedAdInteractionListener
        implements KsFeedAd.AdInteractionListener {

    public final KsFeedAdAdapter adapter;

    public FeedAdInteractionListener(KsFeedAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClicked() {
        AdEventListener eventListener = adapter.listener;
        if (eventListener != null) {
            eventListener.onAdClick();
        }
    }

    @Override
    public void onAdShow() {
        AdEventListener eventListener = adapter.listener;
        if (eventListener == null) {
            return;
        }

        KsFeedAd feedAd = adapter.feedAd;
        // Reports an eCPM of 0 when the adapter holds no ad. Each ad from a load gets its own
        // instance, but every instance reads the eCPM from adapter.feedAd, which is the first ad.
        double ecpm = feedAd == null ? 0d : feedAd.getECPM();
        eventListener.onAdExposure(ecpm);
    }

    @Override
    public void onDislikeClicked() {
        AdEventListener eventListener = adapter.listener;
        if (eventListener != null) {
            eventListener.onAdClose();
        }
    }

    @Override
    public void onDownloadTipsDialogShow() {

    }

    @Override
    public void onDownloadTipsDialogDismiss() {

    }
}
