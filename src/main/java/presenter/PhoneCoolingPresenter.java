package presenter;

import base.BasePresenter;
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
}
