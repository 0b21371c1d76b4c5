package com.solroto.clean.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

/**
 * Runs the screens' Rx timers on a test clock; each step then lets the main looper deliver.
 * Made before the screen opens; reset() after the test.
 */
public final class RxClock {
    private final TestScheduler scheduler = new TestScheduler();

    public RxClock() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
    }

    public void advance(long millis) {
        // Steps of 50 ms so each tick's work reaches the main looper before the next tick. A
        // length that is not a multiple of 50 rounds up, so 120 advances 150.
        for (long t = 0; t < millis; t += 50) {
            scheduler.advanceTimeBy(50, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static void reset() {
        RxJavaPlugins.reset();
    }
}
