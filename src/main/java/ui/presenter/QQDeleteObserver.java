/*
 * RxJava observer that passes each emitted value to the QQ clean home activity's deleteResult;
 * subscription, completion and errors are ignored.
 */
package ui.presenter;

import com.solroto.clean.tool.qq.activity.QQCleanHomeActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class QQDeleteObserver implements Observer<Object> {
    public final FileScanPresenter presenter;

    public QQDeleteObserver(FileScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(Object value) {
        // Each emission must be a Long, and presenter.mvpView must be a QQCleanHomeActivity, or a
        // ClassCastException is thrown.
        Long deletedSize = (Long) value;
        ((QQCleanHomeActivity) this.presenter.mvpView).deleteResult(deletedSize);
    }

    @Override
    public void onError(Throwable error) {
    }
}
