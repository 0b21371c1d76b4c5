/*
 * Updates the image fragment from the presenter's groups when a scan emits, and hides the loading
 * dialog on completion.
 */
package app.clean;

import com.solroto.clean.ui.main.fragment.WXImgCameraFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class WXImgObserver implements Observer<String> {

    public final WXImgCameraPresenter presenter;

    public WXImgObserver(WXImgCameraPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void onComplete() {
        ((WXImgCameraFragment) presenter.view).cancelLoadingDialog();
    }

    @Override public void onNext(String path) {
        // Sizes are recomputed before the groups go to the view, so each group's total matches its
        // current file list.
        presenter.updateSizes(presenter.groups);
        ((WXImgCameraFragment) presenter.view).updateImgCamera(presenter.groups);
    }

    @Override public void onSubscribe(Disposable disposable) {  }

    @Override public void onError(Throwable e) {  }
}
