/*
 * Observes the copy task's progress stream. Each percentage is forwarded to the WXFileFragment's
 * copySuccess, and completion closes that fragment's loading dialog.
 */
package wechat.clean.callbacks;

import com.solroto.clean.tool.wechat.fragment.WXFileFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 文件拷贝结果回调
 */
public class CopySuccessCallback implements Observer<Integer> {
    /**
     * The presenter's view must be a WXFileFragment, or every cast below fails.
     */
    private final PellaNiaPresenter presenter;

    public CopySuccessCallback(PellaNiaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {}

    @Override
    public void onNext(Integer percent) {
        ((WXFileFragment) presenter.view).copySuccess(percent);
    }

    @Override
    public void onError(Throwable throwable) {}

    /**
     * Reached once every file has been copied; a failed file stops the copy before this.
     */
    @Override
    public void onComplete() {
        ((WXFileFragment) presenter.view).cancelLoadingDialog();
    }
}
