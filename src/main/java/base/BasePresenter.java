package base;

import mvp.MvpPresenter;
import mvp.MvpView;

/**
 * Base of the clean screens' presenters: holds the attached view, which the tasks and callbacks
 * read as view or mvpView.
 */
public class BasePresenter implements MvpPresenter {
    public MvpView view;
    /**
     * This is always the same object as view, because attach and detach set both together.
     */
    public MvpView mvpView;

    @Override
    public void attach(MvpView view) {
        this.view = view;
        this.mvpView = view;
    }

    @Override
    public void detach() {
        // After detach both are null, so tasks that finish later must check them before use.
        this.view = null;
        this.mvpView = null;
    }
}
