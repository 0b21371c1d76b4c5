/*
 * Creates a HandlerThread named "BackgroundWorker" when run executes, then binds workerHandler to
 * that thread's Looper so anything posted through the handler runs off the caller's thread.
 */
package app.log;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.Nullable;

/**
 * 后台工作者
 */
public final class BackgroundWorker implements Worker, Runnable {
    /**
     * Both fields stay null until run has executed once, so callers must check for null before
     * posting.
     */
    @Nullable
    public Handler workerHandler;
    @Nullable
    public HandlerThread workerThread;

    /**
     * Starts the worker thread and sets both fields.
     */
    @Override
    public void run() {
        workerThread = new HandlerThread("BackgroundWorker");
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
    }
}
