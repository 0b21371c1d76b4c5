package app.clean;

import com.solroto.clean.ui.main.fragment.WXVideoSaveListFragment;

import java.util.List;

/**
 * Tells the video save list fragment which files were removed once deletion signals.
 */
public class VideoDeleteObserver implements ma.n_2{

    public final VideoScanPresenter presenter;
    /**
     * Passed on to the view as given.
     */
    public final List files;

    public VideoDeleteObserver(VideoScanPresenter presenter,List files){
        this.presenter = presenter;
        this.files = files;
    }

    @Override
    public void c(pa.b_2 d) {

    }

    @Override
    public void h(Object data) {
        String response = (String) data;
        ((WXVideoSaveListFragment) presenter.view).updateDelFileView(files);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void g() {

    }
}
