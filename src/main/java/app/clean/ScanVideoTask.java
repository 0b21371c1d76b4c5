/*
 * Runs the presenter's video directory scan on the subscribing thread, then emits one empty string
 * as a done signal and completes.
 */
package app.clean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ScanVideoTask implements ObservableOnSubscribe<String> {

    public final QQVideoPresenter presenter;
    public final String           path;

    public ScanVideoTask(QQVideoPresenter presenter, String path) {
        this.presenter = presenter;
        this.path      = path;
    }

    @Override public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        // An exception from the scan leaves subscribe, and Observable.create delivers it to
        // onError instead of the emission.
        presenter.scanDirectory(path);
        emitter.onNext("");
        emitter.onComplete();
    }
}
