/*
 * Ends a WeChat file deletion. Emitted signals are ignored; on completion it closes the activity's
 * loading dialog and then calls deleteSuccess. The presenter's view must be a
 * WechatCleanFileActivity.
 */
package wechat.clean.callbacks;

import com.solroto.clean.tool.wechat.activity.WechatCleanFileActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 删除文件 删除结果回调
 */
public class FileDeleteResultCallback implements Observer<String> {
    private final FileCleanPresenter presenter;

    public FileDeleteResultCallback(FileCleanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {}

    @Override
    public void onNext(String signal) {
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onComplete() {
        ((WechatCleanFileActivity) presenter.view).cancelLoadingDialog();
        ((WechatCleanFileActivity)presenter.view).deleteSuccess();
    }
}
