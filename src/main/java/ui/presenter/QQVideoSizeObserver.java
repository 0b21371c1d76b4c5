package ui.presenter;

import com.solroto.clean.tool.qq.activity.QQCleanHomeActivity;

import filesize.FileSizeFormatter;

import mvp.MvpView;

import ma.n_2;

/**
 * Like QQImageSizeObserver, but it reports videoSize.
 */
public class QQVideoSizeObserver implements n_2 {
    public final FileScanPresenter presenter;

    public QQVideoSizeObserver(FileScanPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void c(pa.b_2 disposable) {
    }

    /**
     * The loading dialog is closed only on completion; an error leaves it showing.
     */
    @Override
    public void g() {
        ((QQCleanHomeActivity) (MvpView) this.presenter.mvpView).cancelLoadingDialog();
    }

    @Override
    public void h(Object o) {
        String str = (String) o;
        FileScanPresenter presenter = this.presenter;
        ((QQCleanHomeActivity) (MvpView) presenter.mvpView).updateVideoSize(FileSizeFormatter.format(presenter.videoSize), this.presenter.videoSize);
    }

    @Override
    public void onError(Throwable t) {
    }
}
