/*
 * On each onNext, hands the list given at construction to
 * CleanMusicManageActivity.updateDelFileView on the presenter's view; the emitted value is ignored
 * and the other three callbacks are empty.
 */
package app.clean;

import com.solroto.clean.ui.main.activity.CleanMusicManageActivity;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MusicDeleteObserver implements Observer{

    public final MusicManagePresenter presenter;
    public final List files;

    public MusicDeleteObserver(MusicManagePresenter presenter,List files){
        this.presenter = presenter;
        this.files = files;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object data) {
        ((CleanMusicManageActivity) presenter.view).updateDelFileView(files);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
