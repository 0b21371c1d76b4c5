/*
 * Reacts to a delete batch by passing the list given at construction to the fragment's
 * updateDelFileView on each onNext; the emitted value itself is ignored and the other callbacks do
 * nothing.
 */
package app.clean;

import com.solroto.clean.ui.main.fragment.WXImgSaveListFragment;

import java.util.List;

public class ImageDeleteObserver implements io.reactivex.Observer{

    public final ImageScanPresenter presenter;
    public final List files;

    public ImageDeleteObserver(ImageScanPresenter presenter,List files){
        this.presenter = presenter;
        this.files = files;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {

    }

    @Override
    public void onNext(Object data) {
        ((WXImgSaveListFragment) presenter.view).updateDelFileView(files);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
