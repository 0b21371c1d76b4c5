/*
 * Forwards copy progress from FileCopyTask to the fragment behind the model's view, and hides the
 * loading dialog when the copy completes.
 */
package app.clean;

import com.solroto.clean.ui.main.fragment.WXVideoChatFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class CopyObserver implements Observer<Integer> {

    public final WeChatFileModel presenter;

    public CopyObserver(WeChatFileModel presenter) {
        this.presenter = presenter;
    }

    @Override public void onSubscribe(Disposable disposable) {
        // The subscription is stored on the model so that FileCopyTask can dispose it when a file
        // fails to copy.
        presenter.disposable = disposable;
    }

    @Override public void onNext(Integer integer) {
        ((WXVideoChatFragment) presenter.view).copySuccess(integer);
    }

    @Override public void onError(Throwable e) { }

    @Override public void onComplete() {
        ((WXVideoChatFragment) presenter.view).cancelLoadingDialog();
    }
}
