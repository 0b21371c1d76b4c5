/*
 * Refreshes the WeChat chat-image view. On each signal it prepares the presenter's chatFiles and
 * passes them to the WXFileFragment; on completion it closes the fragment's loading dialog.
 */
package wechat.clean.callbacks;

import com.solroto.clean.tool.wechat.fragment.WXFileFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 更新微信图片文件显示回调
 */
public class UpdateImgChatCallback implements Observer<String> {
    private final PellaNiaPresenter presenter;

    public UpdateImgChatCallback(PellaNiaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {}

    @Override
    public void onNext(String signal) {
        // chatFiles is prepared first, so the fragment receives the list after prepareChatFiles
        // has run on it.
        presenter.prepareChatFiles(presenter.chatFiles);
        ((WXFileFragment) presenter.view).updateImgChat(presenter.chatFiles);
    }

    @Override
    public void onError(Throwable throwable) {}

    @Override
    public void onComplete() {
        ((WXFileFragment) presenter.view).cancelLoadingDialog();
    }
}
