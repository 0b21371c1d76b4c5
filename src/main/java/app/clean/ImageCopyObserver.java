/*
 * Feeds integer progress to WXImgSaveListFragment.copySuccess and closes the fragment's loading
 * dialog on completion; it also hands its Disposable to the presenter so a copy task can cut the
 * stream off.
 */
package app.clean;

import com.solroto.clean.ui.main.fragment.WXImgSaveListFragment;

public class ImageCopyObserver implements io.reactivex.Observer {

    public final ImageScanPresenter presenter;

    public ImageCopyObserver(ImageScanPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        presenter.disposable = d;
    }

    @Override
    public void onComplete() {
        ((WXImgSaveListFragment) presenter.view).cancelLoadingDialog();
    }

    @Override
    public void onNext(Object data) {
        // Any value that isn't an Integer throws ClassCastException here.
        Integer progress = (Integer) data;
        ((WXImgSaveListFragment) presenter.view).copySuccess(progress);
    }

    @Override
    public void onError(Throwable e) {

    }
}
