/*
 * A LiveData observer whose kind picks the handling. Kind 0 passes each value to
 * VMFragment.dispatchResult, with the target as the MethodResult. Any other kind reads a
 * ViewState's status and makes the matching call on a StateView target.
 */
package observers;

import androidx.lifecycle.Observer;

import com.solroto.base.vm.VMFragment;

import viewstate.StateView;
import viewstate.ViewState;

import results.MethodResult;

public final class ViewStateObserver implements Observer {

    public final int kind;
    public final Object target;

    public ViewStateObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                VMFragment.dispatchResult((MethodResult) target, value);
                return;
            default:
                StateView stateView = (StateView) target;
                ViewState viewState = (ViewState) value;
                // Status 3 shows the error view with the state's error, 2 shows the data view and
                // 1 shows the loading view. Other statuses change nothing, and a null target skips
                // all three calls.
                switch (viewState.status) {
                    case 3:
                        if (stateView != null) {
                            stateView.showErrorView(viewState.error);
                        }
                        break;
                    case 2:
                        if (stateView != null) {
                            stateView.showDataView();
                        }
                        break;
                    case 1:
                        if (stateView != null) {
                            stateView.showDataLoading();
                        }
                }
        }
    }
}
