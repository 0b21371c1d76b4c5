/*
 * Sends values through LiveData to ViewStateObserver and records which callback runs. With 1 and a
 * StateView, statuses 1, 2 and 3 must show loading, data and an error with its message, and status
 * 0 must show nothing. With 0 and a MethodResult, the raw value must arrive unchanged.
 */
package observers;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.MutableLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import results.MethodResult;
import viewstate.StateView;
import viewstate.ViewState;

@RunWith(RobolectricTestRunner.class)
public class ViewStateObserverTest {

    @Test
    public void eachStatusShowsItsView() {
        final List<String> shown = new ArrayList<>();
        StateView view = new StateView() {
            @Override public void showErrorView(Throwable error) { shown.add("error " + error.getMessage()); }
            @Override public void showDataView() { shown.add("data"); }
            @Override public void showDataLoading() { shown.add("loading"); }
        };
        MutableLiveData<ViewState> state = new MutableLiveData<>();
        // observeForever needs no lifecycle owner, so each setValue is delivered at once.
        state.observeForever(new ViewStateObserver(view, 1));
        state.setValue(new ViewState(1, null));
        state.setValue(new ViewState(2, null));
        state.setValue(new ViewState(3, new RuntimeException("offline")));
        // Status 0 adds nothing, which is why three entries are expected for four values.
        state.setValue(new ViewState(0, null));
        assertEquals(3, shown.size());
        assertEquals("loading", shown.get(0));
        assertEquals("data", shown.get(1));
        assertEquals("error offline", shown.get(2));

        final List<Object> answers = new ArrayList<>();
        MutableLiveData<String> answer = new MutableLiveData<>();
        // The cast fixes the method reference's target type as MethodResult.
        answer.observeForever(new ViewStateObserver((MethodResult) answers::add, 0));
        answer.setValue("ok");
        assertEquals("ok", answers.get(0));
    }
}
