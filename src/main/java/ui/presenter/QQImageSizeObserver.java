/*
 * Observer that, on each emission, shows the presenter's current totalSize on the QQ clean home
 * activity, both formatted and raw. It closes the loading dialog when the stream completes, and
 * ignores errors.
 */
package ui.presenter;

import com.solroto.clean.tool.qq.activity.QQCleanHomeActivity;

import filesize.FileSizeFormatter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class QQImageSizeObserver implements Observer<Object> {
    public final FileScanPresenter presenter;

    public QQImageSizeObserver(FileScanPresenter presenter) {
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
        // The emitted String is cast but never read; the emission is only a signal to read
        // totalSize as it stands at that moment.
        String ignored = (String) value;
        FileScanPresenter presenter = this.presenter;
        ((QQCleanHomeActivity) presenter.mvpView).updateQQImgSize(FileSizeFormatter.format(presenter.totalSize), this.presenter.totalSize);
    }

    @Override
    public void onError(Throwable error) {
    }
}
