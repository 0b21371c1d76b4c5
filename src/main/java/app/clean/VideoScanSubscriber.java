/*
 * Requests unbounded demand, then on each item recomputes the byte total of every title and hands
 * the titles to WXVideoSaveListFragment; sizes go first so the list shows fresh totals.
 */
package app.clean;

import com.solroto.clean.ui.main.fragment.WXVideoSaveListFragment;

public class VideoScanSubscriber implements org.reactivestreams.Subscriber{

    public final WxCameraVideoScanner presenter;

    public VideoScanSubscriber(WxCameraVideoScanner presenter){
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(org.reactivestreams.Subscription subscription) {
        // Long.MAX_VALUE counts as unbounded in Reactive Streams, so no later request calls are
        // needed.
        subscription.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(Object data) {
        presenter.updateTitleSizes(presenter.titles);
        ((WXVideoSaveListFragment) presenter.view).updateVideoSaveList(presenter.titles);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
