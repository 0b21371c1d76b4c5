/*
 * Routes integer progress to WXVideoSaveListFragment.copySuccess and closes the loading dialog on
 * completion, keeping its Disposable on the scanner so VideoCopyTask can dispose it when a file
 * fails.
 */
package app.clean;

import com.solroto.clean.ui.main.fragment.WXVideoSaveListFragment;

public class VideoSaveObserver implements io.reactivex.Observer {

    public final WxCameraVideoScanner presenter;

    public VideoSaveObserver(WxCameraVideoScanner presenter){
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        presenter.disposable = d;
    }

    @Override
    public void onComplete() {
        ((WXVideoSaveListFragment) presenter.view).cancelLoadingDialog();
    }

    @Override
    public void onNext(Object data) {
        // A value that isn't an Integer throws ClassCastException here.
        Integer progress = (Integer) data;
        ((WXVideoSaveListFragment) presenter.view).copySuccess(progress);
    }

    @Override
    public void onError(Throwable e) {

    }
}
