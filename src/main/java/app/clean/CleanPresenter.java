/*
 * Presenter that keeps nothing from its activity argument and declares an empty Callback
 * interface.
 */
package app.clean;

import base.BasePresenter;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class CleanPresenter extends BasePresenter {
    public CleanPresenter(RxAppCompatActivity rxAppCompatActivity) {
    }

    public interface Callback {
    }
}
