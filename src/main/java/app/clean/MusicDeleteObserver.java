package app.clean;

import com.solroto.clean.ui.main.activity.CleanMusicManageActivity;

import java.util.List;

/**
 * Tells the music manage activity which files were removed once deletion signals.
 */
public class MusicDeleteObserver implements ma.n_2{

    public final MusicManagePresenter presenter;
    /**
     * Passed on to the view as given.
     */
    public final List files;

    public MusicDeleteObserver(MusicManagePresenter presenter,List files){
        this.presenter = presenter;
        this.files = files;
    }

    @Override
    public void c(pa.b_2 d) {

    }

    @Override
    public void h(Object data) {
        String response = (String) data;
        ((CleanMusicManageActivity) presenter.view).updateDelFileView(files);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void g() {

    }
}
