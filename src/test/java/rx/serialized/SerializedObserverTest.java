/*
 * Tests SerializedObserver with a Recorder whose first onNext calls back into the serialized
 * observer once. Signals arriving during that call must be queued and delivered afterwards in
 * order. Nothing may follow onComplete, and an error sent during the call must arrive before the
 * items queued ahead of it, which are then dropped. A two-thread run checks that downstream onNext
 * is never entered twice at once and that all 10000 items arrive.
 */
package rx.serialized;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public class SerializedObserverTest {

    /** Records signals; the first item re-enters the serialized observer as another thread would. */
    static class Recorder implements Observer<Integer> {
        final List<Object> events = new ArrayList<>();
        SerializedObserver<Integer> serialized;
        /**
         * Runs once, inside the first onNext; it is cleared before running so the nested onNext
         * calls do not run it again.
         */
        Runnable duringFirst;

        @Override public void onSubscribe(Disposable d) { events.add("subscribe"); }
        @Override public void onNext(Integer value) {
            events.add(value);
            if (duringFirst != null) {
                Runnable reentry = duringFirst;
                duringFirst = null;
                reentry.run();
            }
        }
        @Override public void onError(Throwable e) { events.add("error " + e.getMessage()); }
        @Override public void onComplete() { events.add("complete"); }
    }

    @Test
    public void signalsArrivingWhileEmittingAreDeliveredAfterInOrder() {
        Recorder recorder = new Recorder();
        SerializedObserver<Integer> serialized = new SerializedObserver<>(recorder);
        serialized.onSubscribe(Disposables.empty());
        recorder.duringFirst = () -> {
            serialized.onNext(2);
            serialized.onNext(3);
            serialized.onComplete();
            // 4 comes after onComplete and must not reach the recorder; nor may 5, sent after the
            // nested calls return.
            serialized.onNext(4);
        };
        serialized.onNext(1);
        serialized.onNext(5);
        assertEquals(Arrays.asList("subscribe", 1, 2, 3, "complete"), recorder.events);
    }

    @Test
    public void anErrorWhileEmittingGoesAheadOfQueuedItems() {
        Recorder recorder = new Recorder();
        SerializedObserver<Integer> serialized = new SerializedObserver<>(recorder);
        serialized.onSubscribe(Disposables.empty());
        recorder.duringFirst = () -> {
            serialized.onNext(2);
            // The error is sent after 2, but only 1 and the error are expected, so the queued 2 is
            // skipped.
            serialized.onError(new IllegalStateException("boom"));
        };
        serialized.onNext(1);
        assertEquals(Arrays.asList("subscribe", 1, "error boom"), recorder.events);
    }

    @Test
    public void twoThreadsNeverCallDownstreamAtTheSameTime() throws Exception {
        // One-element arrays let the anonymous observer change the counts.
        final int[] inside = {0};
        final int[] maxInside = {0};
        final List<Integer> received = new ArrayList<>();
        Observer<Integer> downstream = new Observer<Integer>() {
            @Override public void onSubscribe(Disposable d) { }
            @Override public void onNext(Integer value) {
                // The counter is changed under the lock but received.add runs outside it, so two
                // overlapping calls would push maxInside above 1.
                synchronized (received) { inside[0]++; maxInside[0] = Math.max(maxInside[0], inside[0]); }
                received.add(value);
                synchronized (received) { inside[0]--; }
            }
            @Override public void onError(Throwable e) { }
            @Override public void onComplete() { }
        };
        SerializedObserver<Integer> serialized = new SerializedObserver<>(downstream);
        serialized.onSubscribe(Disposables.empty());
        CountDownLatch done = new CountDownLatch(2);
        // Two threads of 5000 items each give the 10000 expected below.
        for (int t = 0; t < 2; t++) {
            new Thread(() -> {
                for (int i = 0; i < 5000; i++) {
                    serialized.onNext(i);
                }
                done.countDown();
            }).start();
        }
        // Both threads must finish within 10 seconds.
        assertEquals(true, done.await(10, TimeUnit.SECONDS));
        assertEquals(1, maxInside[0]);
        assertEquals(10000, received.size());
    }
}
