/*
 * Updates the image fragment from the scanner's groups when a scan emits, and hides the loading
 * dialog on completion.
 */
package app.clean;

import com.solroto.clean.ui.main.fragment.QQImgFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class QQImgObserver implements Observer<String> {

    public final QQFileScanner scanner;

    public QQImgObserver(QQFileScanner scanner) {
        this.scanner = scanner;
    }

    @Override public void onComplete() {
        ((QQImgFragment) scanner.view).cancelLoadingDialog();
    }

    @Override public void onNext(String path) {
        // Sizes are recomputed before the groups go to the view, so each group's total matches its
        // current file list.
        scanner.updateSizes(scanner.groups);
        ((QQImgFragment) scanner.view).updateScannedGroups(scanner.groups);
    }

    @Override public void onSubscribe(Disposable disposable) { }

    @Override public void onError(Throwable e) { }
}
