package app.clean;

import com.solroto.clean.ui.main.activity.CleanVideoManageActivity;

/**
 * Sends the presenter's groups to the video manage activity and closes its loading dialog on
 * completion.
 */
public class CleanVideoObserver implements ma.n_2 {

    public final VideoManagePresenter presenter;

    public CleanVideoObserver(VideoManagePresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void c(pa.b_2 d) {

    }

    @Override
    public void g() {
        ((CleanVideoManageActivity) presenter.view).cancelLoadingDialog();
    }

    @Override
    public void h(Object data) {
        // The emitted value is not used; the view is always given the whole titles list.
        String curPath = (String) data;
        ((CleanVideoManageActivity) presenter.view).updateData(presenter.titles);
    }

    @Override
    public void onError(Throwable e) {

    }

}
