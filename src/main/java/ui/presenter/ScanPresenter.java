package ui.presenter;

import base.BasePresenter;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * The activity argument is not stored.
 */
public class ScanPresenter extends BasePresenter {

    /**
     * Constructor.
     *
     * @param activity context
     */
    public ScanPresenter(RxAppCompatActivity activity) {
    }
}
