/*
 * Shared fixed-size thread pool for background Runnables; execute submits a task and prints,
 * instead of throwing, when the pool rejects it.
 */
package app.bridedex;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskExecutor {
    public static Executor executor;
    public static final BlockingQueue<Runnable> queue;

    static {
        new Handler(Looper.getMainLooper());
        executor = null;
        final int minPoolSize = 2;
        // At least 2 threads, otherwise twice the core count: 4 cores gives 8.
        final int max = Math.max(minPoolSize, Runtime.getRuntime().availableProcessors() * 2);
        ThreadFactory factory = new ThreadFactory() {
            public final AtomicInteger counter = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable runnable) {
                return new Thread(runnable, "AsyncTaskUtils #" + counter.getAndIncrement());
            }
        };
        // Up to 128 tasks wait once all threads are busy; beyond that execute rejects.
        queue = new LinkedBlockingQueue<Runnable>(128);
        ThreadPoolExecutor poolExecutor = new ThreadPoolExecutor(max, max, 30L, TimeUnit.SECONDS, queue, factory);
        // Core equals max, so with core timeout even idle core threads stop after 30 seconds and
        // are started again on demand.
        poolExecutor.allowCoreThreadTimeOut(true);
        executor = poolExecutor;
    }

    public static void execute(Runnable r) {
        try {
            executor.execute(r);
        } catch (RejectedExecutionException e) {
            e.printStackTrace();
        }
    }
}
