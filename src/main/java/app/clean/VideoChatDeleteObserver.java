package app.clean;

import com.solroto.clean.ui.main.fragment.WXVideoChatFragment;

import java.util.List;

/**
 * Each onNext passes the list given at construction to WXVideoChatFragment.updateDelFileView
 * through the model's view, ignoring the emitted value; the subscribe, error and completion
 * callbacks do nothing.
 */
public class VideoChatDeleteObserver implements io.reactivex.Observer{

    public final WeChatFileModel presenter;
    public final List files;

    public VideoChatDeleteObserver(WeChatFileModel presenter,List files){
        this.presenter = presenter;
        this.files = files;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {

    }

    @Override
    public void onNext(Object data) {
        ((WXVideoChatFragment) presenter.view).updateDelFileView(files);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
