package ui.presenter;

import com.solroto.clean.tool.qq.activity.QQCleanHomeActivity;

import filesize.FileSizeFormatter;

import mvp.MvpView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Like QQImageSizeObserver, but it reports videoSize.
 */
public class QQVideoSizeObserver implements Observer<Object> {
    public final FileScanPresenter presenter;

    public QQVideoSizeObserver(FileScanPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    /**
     * The loading dialog is closed only on completion; an error leaves it showing.
     */
    @Override
    public void onComplete() {
        ((QQCleanHomeActivity) (MvpView) this.presenter.mvpView).cancelLoadingDialog();
    }

    @Override
    public void onNext(Object o) {
        String str = (String) o;
        FileScanPresenter presenter = this.presenter;
        ((QQCleanHomeActivity) (MvpView) presenter.mvpView).updateVideoSize(FileSizeFormatter.format(presenter.videoSize), this.presenter.videoSize);
    }

    @Override
    public void onError(Throwable t) {
    }
}
