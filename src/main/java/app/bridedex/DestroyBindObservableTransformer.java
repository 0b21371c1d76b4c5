/*
 * ObservableTransformer for compose: subscription work runs on the io scheduler, items are
 * delivered on the main thread, and the stream is cut off when the given lifecycle emits DESTROY.
 */
package app.bridedex;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DestroyBindObservableTransformer implements ObservableTransformer<Object, Object> {
    public final LifecycleProvider<ActivityEvent> activity;
    public DestroyBindObservableTransformer(LifecycleProvider<ActivityEvent> activity) {
        this.activity = activity;
    }

    @Override
    public ObservableSource<Object> apply(Observable<Object> upstream) {
        // bindUntilEvent sits last, so it ends the stream as the subscriber sees it.
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY));
    }
}
