/*
 * Flowable counterpart of DestroyBindObservableTransformer with raw types: io scheduler for
 * subscription, main thread for delivery, ending at the lifecycle's DESTROY event.
 */
package app.bridedex;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DestroyBindTransformer implements FlowableTransformer<Object, Object>{
    public final LifecycleProvider<ActivityEvent> activity;
    public DestroyBindTransformer(LifecycleProvider<ActivityEvent> activity) {
        this.activity = activity;
    }
    @Override
    public Publisher apply(Flowable upstream) {
        // observeOn before the lifecycle binding makes onNext reach subscribers on the main
        // thread.
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.activity.bindUntilEvent(ActivityEvent.DESTROY));
    }
}
