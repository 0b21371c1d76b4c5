package ui.presenter;

import com.solroto.clean.tool.qq.activity.QQCleanHomeActivity;

import filesize.FileSizeFormatter;

import mvp.MvpView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The emitted string is ignored; the displayed size comes from the presenter's running totalSize.
 */
public class QQImageSizeObserver implements Observer<Object> {
    public final FileScanPresenter presenter;

    public QQImageSizeObserver(FileScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    /**
     * The loading dialog is closed only on completion; onError leaves it open.
     */
    @Override
    public void onComplete() {
        ((QQCleanHomeActivity) (MvpView) this.presenter.mvpView).cancelLoadingDialog();
    }

    @Override
    public void onNext(Object o) {
        String str = (String) o;
        FileScanPresenter presenter = this.presenter;
        ((QQCleanHomeActivity) (MvpView) presenter.mvpView).updateQQImgSize(FileSizeFormatter.format(presenter.totalSize), this.presenter.totalSize);
    }

    @Override
    public void onError(Throwable t) {
    }
}
