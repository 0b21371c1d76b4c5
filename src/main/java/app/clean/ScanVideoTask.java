package app.clean;

import observable.Emitter;
import observable.EmitterSource;
import operators.CreateObservable;

/**
 * Scans one video directory, then emits a single empty string so the observer refreshes once.
 */
public class ScanVideoTask implements EmitterSource<String> {

    public final QQVideoPresenter presenter;
    public final String           path;

    public ScanVideoTask(QQVideoPresenter presenter, String path) {
        this.presenter = presenter;
        this.path      = path;
    }

    @Override public void subscribe(Emitter<String> emitter) throws Exception {
        // Emission follows the scan, so observers see the completed groups.
        presenter.scanDirectory(path);
        CreateObservable.CreateEmitter<String> createEmitter = (CreateObservable.CreateEmitter<String>) emitter;
        createEmitter.onNext("");
        createEmitter.onComplete();
    }
}
