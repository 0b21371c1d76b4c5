package ui.presenter;

import com.solroto.clean.tool.qq.activity.QQCleanHomeActivity;

import mvp.MvpView;

import ma.n_2;

/**
 * Only successful results are acted on; subscription, completion and errors are ignored.
 */
public class QQDeleteObserver implements n_2 {
    public final FileScanPresenter presenter;

    public QQDeleteObserver(FileScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void c(pa.b_2 disposable) {
    }

    @Override
    public void g() {
    }

    @Override
    public void h(Object o) {
        // Each emitted value must be a Long, or the cast throws.
        Long l = (Long) o;
        ((QQCleanHomeActivity) (MvpView) this.presenter.mvpView).deleteResult(l);
    }

    @Override
    public void onError(Throwable t) {
    }
}
