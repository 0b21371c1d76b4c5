package app.clean;

import com.solroto.clean.ui.main.activity.CleanVideoManageActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Sends the presenter's groups to the video manage activity and closes its loading dialog on
 * completion or failure.
 */
public class CleanVideoObserver implements Observer {

    public final VideoManagePresenter presenter;

    public CleanVideoObserver(VideoManagePresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onComplete() {
        ((CleanVideoManageActivity) presenter.view).cancelLoadingDialog();
    }

    @Override
    public void onNext(Object data) {
        // The emitted value is not used; the view is always given the whole titles list.
        ((CleanVideoManageActivity) presenter.view).updateData(presenter.titles);
    }

    @Override
    public void onError(Throwable e) {
        ((CleanVideoManageActivity) presenter.view).cancelLoadingDialog();
    }

}
