/*
 * Presenter whose two constructors keep none of their arguments and both end in BasePresenter's
 * no-argument constructor.
 */
package app.clean;

import base.BasePresenter;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class CleanActivityPresenter extends BasePresenter {

    public CleanActivityPresenter(RxAppCompatActivity rxAppCompatActivity) {

    }

    public CleanActivityPresenter(RxAppCompatActivity rxAppCompatActivity, int i)  {
        super();
    }
}
