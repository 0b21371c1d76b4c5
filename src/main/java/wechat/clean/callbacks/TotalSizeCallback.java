package wechat.clean.callbacks;

import h6.CacheScanner;
import ma.j_2;
import xa.e_2;

/**
 * Bridges CacheScanner events into an emitter.
 */
public class TotalSizeCallback implements CacheScanner.Callback {
    private final HomeCleanPresenter presenter;
    private final j_2 emitter;

    public TotalSizeCallback(HomeCleanPresenter presenter, j_2 emitter) {
        this.presenter = presenter;
        this.emitter = emitter;
    }

    @Override
    public void onScanComplete() {
        // The returned totals are discarded.
        CacheScanner.imageCache.getTotalSize();
        CacheScanner.videoCache.getTotalSize();
        CacheScanner.emojiCache.getTotalSize();
        CacheScanner.fileCache.getTotalSize();
    }

    /**
     * Always emits the fixed value 10, whatever sizes were scanned, and then completes.
     */
    @Override
    public void onSizeReady() {
        ((e_2.a_2) emitter).h(10L);
        ((e_2.a_2) emitter).g();
    }
}
