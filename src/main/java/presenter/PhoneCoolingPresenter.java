package presenter;

import app.bridedex.ScanHelper;
import app.bridge.AppContextHolder;
import app.mireria.MireRiaCallback;
import base.BasePresenter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import mvp.MvpView;

/**
 * Presenter of the phone cooling screen; mView is the screen it is attached to.
 */
public class PhoneCoolingPresenter extends BasePresenter {
    public MvpView mView;

    @Override
    public void attach(MvpView view) {
        super.attach(view);
        this.mView = view;
    }

    /**
     * Lists the running apps on a background thread; the screen shows them (MireRiaCallback).
     */
    @SuppressWarnings("unchecked")
    public void getRunningProcess() {
        // The lookup runs on an io thread. The result and any error reach MireRiaCallback on the
        // main thread.
        Observable.fromCallable(() -> ScanHelper.runningApps(AppContextHolder.getContext(), null))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MireRiaCallback(this, 1));
    }
}
