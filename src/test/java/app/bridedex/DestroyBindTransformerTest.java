/*
 * Checks that the observable and flowable destroy-bind transformers deliver items on the main
 * looper and stop delivering once the lifecycle emits DESTROY. The Lifecycle stub backs
 * RxLifecycle with a BehaviorSubject, so the test can push DESTROY itself. Sleeps give any
 * off-thread scheduling time to run, and idling the main looper then runs the deliveries queued on
 * it.
 */
package app.bridedex;

import static org.junit.Assert.assertEquals;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

@RunWith(RobolectricTestRunner.class)
public class DestroyBindTransformerTest {

    /** An activity's lifecycle as RxLifecycle sees it. */
    static class Lifecycle implements LifecycleProvider<ActivityEvent> {
        /**
         * A BehaviorSubject replays its latest event to new subscribers, so the binding starts
         * from CREATE and stays live until DESTROY is pushed.
         */
        final BehaviorSubject<ActivityEvent> events = BehaviorSubject.createDefault(ActivityEvent.CREATE);
        @Override public Observable<ActivityEvent> lifecycle() { return events; }
        @Override public <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) { return RxLifecycle.bindUntilEvent(events, event); }
        /**
         * Throws so that a transformer relying on bindToLifecycle instead of bindUntilEvent fails
         * this test.
         */
        @Override public <T> LifecycleTransformer<T> bindToLifecycle() { throw new UnsupportedOperationException(); }
    }

    @Test
    public void itemsArriveOnTheMainThreadUntilTheActivityIsDestroyed() throws Exception {
        Lifecycle activity = new Lifecycle();
        PublishSubject<Object> source = PublishSubject.create();
        List<Object> got = new ArrayList<>();
        final Thread[] deliveredOn = new Thread[1];
        Observable.wrap(new DestroyBindObservableTransformer(activity).apply(source))
                .subscribe(value -> { got.add(value); deliveredOn[0] = Thread.currentThread(); });
        // Lets the subscription settle before the first item is pushed, since a PublishSubject
        // drops items sent while it has no subscriber.
        Thread.sleep(100);
        source.onNext("a");
        Thread.sleep(100);
        // Delivery waits on the main looper until it is idled. The thread check then proves the
        // item ran there.
        ShadowLooper.idleMainLooper();
        assertEquals(1, got.size());
        assertEquals(android.os.Looper.getMainLooper().getThread(), deliveredOn[0]);

        activity.events.onNext(ActivityEvent.DESTROY);
        source.onNext("b");
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        // After DESTROY the count stays at one, so "b" never arrives.
        assertEquals(1, got.size());

        Lifecycle other = new Lifecycle();
        List<Object> flowed = new ArrayList<>();
        // delay emits on RxJava's computation scheduler, so the 200 ms sleep and the idle let both
        // items pass through to the main thread.
        Flowable.fromPublisher(new DestroyBindTransformer(other).apply(Flowable.just((Object) 1, 2).delay(10, TimeUnit.MILLISECONDS)))
                .subscribe(flowed::add);
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals(2, flowed.size());

        // ErrorPrinter is the error consumer these streams subscribe with
        new ErrorPrinter().accept(new RuntimeException("printed"));
    }
}
