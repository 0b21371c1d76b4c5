package app.clean;

import com.solroto.clean.ui.main.fragment.WXVideoSaveListFragment;

import java.util.List;

/**
 * Each onNext hands the list given at construction to WXVideoSaveListFragment.updateDelFileView on
 * the scanner's view; the value emitted is ignored, and the other three callbacks do nothing.
 */
public class VideoDeleteObserver implements io.reactivex.Observer{

    public final WxCameraVideoScanner presenter;
    public final List files;

    public VideoDeleteObserver(WxCameraVideoScanner presenter,List files){
        this.presenter = presenter;
        this.files = files;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {

    }

    @Override
    public void onNext(Object data) {
        ((WXVideoSaveListFragment) presenter.view).updateDelFileView(files);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
