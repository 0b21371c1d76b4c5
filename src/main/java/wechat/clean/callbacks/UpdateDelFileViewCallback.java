/*
 * Forwards a delete signal to the WXFileFragment. On each emitted signal it passes the held list
 * to updateDelFileView.
 */
package wechat.clean.callbacks;

import com.solroto.clean.tool.wechat.fragment.WXFileFragment;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UpdateDelFileViewCallback implements Observer<String> {
    private final PellaNiaPresenter presenter;
    /**
     * The list is held by reference, so the fragment receives whatever entries it contains when
     * the signal arrives, including removals made before then.
     */
    private final List files;

    public UpdateDelFileViewCallback(PellaNiaPresenter presenter, List files) {
        this.presenter = presenter;
        this.files = files;
    }

    @Override
    public void onSubscribe(Disposable disposable) {}

    @Override
    public void onNext(String signal) {
        ((WXFileFragment) presenter.view).updateDelFileView(files);
    }

    @Override
    public void onError(Throwable throwable) {}

    @Override
    public void onComplete() {}
}
