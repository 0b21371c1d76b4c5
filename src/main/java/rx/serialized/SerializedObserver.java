/*
 * Serializes signals from several threads into one downstream Observer so that calls never
 * overlap. The thread that sets emitting under the monitor lock delivers directly; other threads
 * queue their item, completion or error, and the emitting thread drains the queue after its own
 * onNext. done is volatile so late calls can return without locking. dispose and isDisposed read
 * the upstream stored by onSubscribe, so onSubscribe must run first.
 */
package rx.serialized;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.plugins.RxJavaPlugins;

public final class SerializedObserver<T> implements Observer<T>, Disposable {
    public boolean emitting;
    public volatile boolean done;
    public AppendOnlyLinkedArrayList<Object> queue;
    public Disposable upstream;
    public final Observer<? super T> downstream;

    public SerializedObserver(Observer<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // validate accepts only the first upstream; a second one is disposed and reported instead
        // of replacing it.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void dispose() {
        this.upstream.dispose();
    }

    @Override
    public void onComplete() {
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            // Another thread is mid-delivery, so completion is queued for its drain loop rather
            // than sent concurrently.
            if (this.emitting) {
                AppendOnlyLinkedArrayList<Object> queue = this.queue;
                if (queue == null) {
                    queue = new AppendOnlyLinkedArrayList<>(4);
                    this.queue = queue;
                }
                queue.add(NotificationLite.COMPLETE);
                return;
            }
            this.done = true;
            this.emitting = true;
        }
        this.downstream.onComplete();
    }

    @Override
    public void onNext(T item) {
        if (this.done) {
            return;
        }
        if (item == null) {
            // A null item is turned into an error: upstream is cancelled and the exception goes
            // through onError like any other failure.
            this.upstream.dispose();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            if (this.emitting) {
                AppendOnlyLinkedArrayList<Object> queue = this.queue;
                if (queue == null) {
                    queue = new AppendOnlyLinkedArrayList<>(4);
                    this.queue = queue;
                }
                queue.add(item);
                return;
            }
            this.emitting = true;
        }
        this.downstream.onNext(item);
        // deliver what other threads queued while this one was emitting
        while (true) {
            AppendOnlyLinkedArrayList<Object> queue;
            synchronized (this) {
                queue = this.queue;
                if (queue == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            // accept returns true once it delivers a terminal notification; returning then leaves
            // emitting set, so later signals only queue up and are not delivered.
            if (queue.accept(this.downstream)) {
                return;
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public void onError(Throwable error) {
        if (this.done) {
            RxJavaPlugins.onError(error);
            return;
        }
        boolean alreadyDone;
        synchronized (this) {
            // Re-read under the lock because another thread may have set done between the unlocked
            // check and here.
            alreadyDone = this.done;
            if (!alreadyDone) {
                if (this.emitting) {
                    // done is set before queuing so later onNext and onComplete calls return
                    // early; accept stops at the error, so items still queued behind it are
                    // dropped.
                    this.done = true;
                    AppendOnlyLinkedArrayList<Object> queue = this.queue;
                    if (queue == null) {
                        queue = new AppendOnlyLinkedArrayList<>(4);
                        this.queue = queue;
                    }
                    // the error replaces the first queued item, so the emitting thread delivers it first
                    queue.setFirst(NotificationLite.error(error));
                    return;
                }
                this.done = true;
                this.emitting = true;
            }
        }
        if (alreadyDone) {
            // A second terminal signal cannot go downstream, so it is passed to the global
            // RxJavaPlugins error handler instead of being lost.
            RxJavaPlugins.onError(error);
            return;
        }
        this.downstream.onError(error);
    }
}
