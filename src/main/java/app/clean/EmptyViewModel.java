/*
 * A presenter with no state or behaviour; its constructor ignores the activity passed in.
 */
package app.clean;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import base.BasePresenter;

public class EmptyViewModel extends BasePresenter {

    public EmptyViewModel(RxAppCompatActivity activity) {

    }
}
