package app.clean;

import com.solroto.clean.ui.main.fragment.WXVideoSaveListFragment;

/**
 * Sends copy progress and completion for videos to the video save list fragment.
 */
public class VideoSaveObserver implements ma.n_2 {

    public final VideoScanPresenter presenter;

    public VideoSaveObserver(VideoScanPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void c(pa.b_2 d) {
        // Keeps the handle so a failing copy task can dispose of it.
        presenter.disposable = d;
    }

    @Override
    public void g() {
        ((WXVideoSaveListFragment) presenter.view).cancelLoadingDialog();
    }

    @Override
    public void h(Object data) {
        // The value is the percent from VideoCopyTask.
        Integer progress = (Integer) data;
        ((WXVideoSaveListFragment) presenter.view).copySuccess(progress);
    }

    @Override
    public void onError(Throwable e) {

    }
}
