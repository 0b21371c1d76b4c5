/*
 * An RxJava source that scans three folders in turn with one QQFileScanner, on the subscribing
 * thread. It then emits one empty string and completes, as a done signal.
 */
package app.clean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ScanThreeDirsTask implements ObservableOnSubscribe<String> {

    public final QQFileScanner scanner;
    public final String        path1;
    public final String        path2;
    public final String        path3;

    public ScanThreeDirsTask(
            QQFileScanner scanner, String path1, String path2, String path3) {
        this.scanner = scanner;
        this.path1   = path1;
        this.path2   = path2;
        this.path3   = path3;
    }

    @Override public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        scanner.scanDirectory(path1);
        scanner.scanDirectory(path2);
        scanner.scanDirectory(path3);

        // The value carries nothing; subscribers only learn that all three scans returned.
        emitter.onNext("");
        emitter.onComplete();
    }
}
