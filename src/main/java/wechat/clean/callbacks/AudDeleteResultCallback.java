/*
 * Ends the voice deletion started by AudCleanPresenter.deleteFiles. It ignores each emitted signal
 * and acts only on completion: it closes the activity's loading dialog and then passes the deleted
 * list to deleteSuccess.
 */
package wechat.clean.callbacks;

import com.solroto.clean.tool.wechat.activity.WechatCleanAudActivity;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 删除文件/音频 结果回调
 */
public class AudDeleteResultCallback implements Observer<String> {
    private final AudCleanPresenter presenter;
    /**
     * This is the same list object that DeleteWxItemsTask pruned. By completion, entries whose
     * files still exist have been removed from it.
     */
    private final List files;

    public AudDeleteResultCallback(AudCleanPresenter presenter, List files) {
        this.presenter = presenter;
        this.files = files;
    }

    @Override
    public void onSubscribe(Disposable disposable) {}

    @Override
    public void onNext(String signal) {

    }

    @Override
    public void onError(Throwable throwable) {}

    @Override
    public void onComplete() {
        ((WechatCleanAudActivity) presenter.view).cancelLoadingDialog();
        ((WechatCleanAudActivity) presenter.view).deleteSuccess(files);
    }
}
