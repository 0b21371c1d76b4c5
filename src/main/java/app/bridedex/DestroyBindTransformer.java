package app.bridedex;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import lifecycle.ActivityLifeEvent;
import mainthread.MainThreadScheduler;
import reactive.Flow;
import reactive.FlowTransformer;
import schedulers.Pools;
import streams.Source;

/**
 * Runs upstream work on the background pool, delivers on the main thread, and ends the stream when
 * the activity is destroyed.
 */
public class DestroyBindTransformer implements FlowTransformer<Object, Object>{
    public final RxAppCompatActivity activity;
    public DestroyBindTransformer(RxAppCompatActivity fragment) {
        this.activity = fragment;
    }
    @Override
    public Source apply(Flow upstream) {
        // compose comes last, so the lifecycle binding also covers the main-thread delivery.
        return upstream.subscribeOn(Pools.BACKGROUND).observeOn(MainThreadScheduler.get()).compose(this.activity.bindUntilEvent(ActivityLifeEvent.DESTROY));
    }
}
