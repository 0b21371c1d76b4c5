/*
 * Observer that, on each emission, shows the presenter's current videoSize on the QQ clean home
 * activity, both formatted and raw. It closes the loading dialog when the stream completes, and
 * ignores errors.
 */
package ui.presenter;

import com.solroto.clean.tool.qq.activity.QQCleanHomeActivity;

import filesize.FileSizeFormatter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class QQVideoSizeObserver implements Observer<Object> {
    public final FileScanPresenter presenter;

    public QQVideoSizeObserver(FileScanPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onComplete() {
        ((QQCleanHomeActivity) this.presenter.mvpView).cancelLoadingDialog();
    }

    @Override
    public void onNext(Object value) {
        // Only the arrival of an emission matters, not its String value, which is cast and then
        // dropped.
        String ignored = (String) value;
        FileScanPresenter presenter = this.presenter;
        ((QQCleanHomeActivity) presenter.mvpView).updateVideoSize(FileSizeFormatter.format(presenter.videoSize), this.presenter.videoSize);
    }

    @Override
    public void onError(Throwable error) {
    }
}
