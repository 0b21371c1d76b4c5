/*
 * Runs the presenter's directory scan on the subscribing thread, then emits one empty string as a
 * done signal and completes.
 */
package app.clean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ScanDirectoryTask implements ObservableOnSubscribe<String> {

    public final WXImgCameraPresenter presenter;
    public final String path;

    public ScanDirectoryTask(WXImgCameraPresenter presenter, String path) {
        this.presenter = presenter;
        this.path = path;
    }

    @Override public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        // An exception from the scan leaves subscribe, and Observable.create delivers it to
        // onError instead of the emission.
        presenter.scanDirectory(path);
        emitter.onNext("");
        emitter.onComplete();
    }
}
