package app.bridedex;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import lifecycle.ActivityLifeEvent;
import mainthread.MainThreadScheduler;
import reactive.Stream;
import reactive.StreamSource;
import reactive.StreamTransformer;
import schedulers.Pools;

/**
 * Observable counterpart of DestroyBindTransformer: background subscription, main-thread delivery,
 * ends on activity destroy.
 */
public class DestroyBindObservableTransformer implements StreamTransformer<Object, Object> {
    public final RxAppCompatActivity activity;
    public DestroyBindObservableTransformer(RxAppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public StreamSource<Object> apply(Stream<Object> upstream) {
        return upstream.subscribeOn(Pools.BACKGROUND).observeOn(MainThreadScheduler.get())
                .compose(activity.bindUntilEvent(ActivityLifeEvent.DESTROY));
    }
}
