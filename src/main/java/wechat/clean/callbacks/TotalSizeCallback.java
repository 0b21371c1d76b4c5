/*
 * Bridges CacheScanner callbacks into an RxJava emitter. A finished scan queries the image, video,
 * emoji and file cache totals, but only onSizeReady pushes a value and completes the stream, so
 * subscribers wait for that call.
 */
package wechat.clean.callbacks;

import h6.CacheScanner;
import io.reactivex.ObservableEmitter;

public class TotalSizeCallback implements CacheScanner.Callback {
    private final HomeCleanPresenter presenter;
    private final ObservableEmitter<Long> emitter;

    public TotalSizeCallback(HomeCleanPresenter presenter, ObservableEmitter<Long> emitter) {
        this.presenter = presenter;
        this.emitter = emitter;
    }

    @Override
    public void onScanComplete() {
        CacheScanner.imageCache.getTotalSize();
        CacheScanner.videoCache.getTotalSize();
        CacheScanner.emojiCache.getTotalSize();
        CacheScanner.fileCache.getTotalSize();
    }

    @Override
    public void onSizeReady() {
        // Exactly one value, the fixed 10, is emitted before completion.
        emitter.onNext(10L);
        emitter.onComplete();
    }
}
