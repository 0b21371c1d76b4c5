package app.clean;

import observable.Emitter;
import observable.EmitterSource;
import operators.CreateObservable;

/**
 * Scans one directory through the presenter, then emits a single empty string so the observer
 * refreshes once.
 */
public class ScanDirectoryTask implements EmitterSource<String> {

    public final WXImgCameraPresenter presenter;
    public final String path;

    public ScanDirectoryTask(WXImgCameraPresenter presenter, String path) {
        this.presenter = presenter;
        this.path = path;
    }

    @Override public void subscribe(Emitter<String> emitter) throws Exception {
        presenter.scanDirectory(path);
        CreateObservable.CreateEmitter<String> createEmitter = (CreateObservable.CreateEmitter<String>) emitter;
        // Emission follows the scan, so the observer sees the completed groups.
        createEmitter.onNext("");
        createEmitter.onComplete();
    }
}
