package ui.presenter;

import com.solroto.clean.tool.qq.activity.QQCleanHomeActivity;

import filesize.FileSizeFormatter;

import mvp.MvpView;

import ma.n_2;

/**
 * The emitted string is ignored; the displayed size comes from the presenter's running totalSize.
 */
public class QQImageSizeObserver implements n_2 {
    public final FileScanPresenter presenter;

    public QQImageSizeObserver(FileScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void c(pa.b_2 disposable) {
    }

    /**
     * The loading dialog is closed only on completion; onError leaves it open.
     */
    @Override
    public void g() {
        ((QQCleanHomeActivity) (MvpView) this.presenter.mvpView).cancelLoadingDialog();
    }

    @Override
    public void h(Object o) {
        String str = (String) o;
        FileScanPresenter presenter = this.presenter;
        ((QQCleanHomeActivity) (MvpView) presenter.mvpView).updateQQImgSize(FileSizeFormatter.format(presenter.totalSize), this.presenter.totalSize);
    }

    @Override
    public void onError(Throwable t) {
    }
}
