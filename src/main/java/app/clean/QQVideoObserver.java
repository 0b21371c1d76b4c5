/*
 * Updates the video fragment from the presenter's groups when a scan emits, and hides the loading
 * dialog on completion.
 */
package app.clean;

import com.solroto.clean.ui.main.fragment.QQVideoFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class QQVideoObserver implements Observer<String> {

    public final QQVideoPresenter presenter;

    public QQVideoObserver(QQVideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void onComplete() {
        ((QQVideoFragment) presenter.view).cancelLoadingDialog();
    }

    @Override public void onNext(String path) {
        // Sizes are recomputed before the groups go to the view, so each group's total matches its
        // current file list.
        presenter.updateSizes(presenter.groups);
        ((QQVideoFragment) presenter.view).updateScannedGroups(presenter.groups);
    }

    @Override public void onSubscribe(Disposable disposable) { }

    @Override public void onError(Throwable e) { }
}
