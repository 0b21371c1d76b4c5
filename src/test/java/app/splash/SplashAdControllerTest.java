/*
 * Drives SplashAdController's coroutines by hand: setup launches the timeout coroutine, and each
 * test launches the load collector over a flow of ad states it chooses. Callback events are
 * recorded in order, with "end" marking onTimeout, and the main looper is idled to move time
 * forward. This lets each test check that the request ends exactly once.
 */
package app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import adlistener.AdCallbackBase;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import model.AdInfo;

/** The two-slot splash request ends exactly once, whichever way it ends. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdControllerTest {
    /**
     * Each test instance gets its own list, which records the callback calls in order.
     */
    private final List<String> events = new ArrayList<>();
    private FrameLayout container;
    private SplashAdController request;

    @Before
    public void startTimeout() {
        container = new FrameLayout(RuntimeEnvironment.getApplication());
        request = new SplashAdController("first", "second", container, new AdCallbackBase() {
            @Override
            public void onLoaded(String adPositionId, AdInfo adInfo) {
                events.add("loaded " + adPositionId);
            }

            @Override
            public void onFailed(String adPositionId, String errorCode, String errorMsg) {
                events.add("failed " + adPositionId);
            }

            @Override
            public void onTimeout() {
                events.add("end");
            }
        });
        // Launched in the controller's own scope before any load, so the timeout is running in
        // every test.
        request.timeoutJob = BuildersKt.launch(request.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TimeoutWaitCoroutine(request));
    }

    private void collect(Flow<SplashAdController.AdState> results) {
        // Collects the given flow in the controller's scope and stores the job as the load job.
        request.loadJob = BuildersKt.launch(request.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadAdCollectCoroutine(results, request));
    }

    private void idle(int seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    @Test
    public void noFillInBothSlotsEndsOnceWithoutWaitingForTheTimeout() {
        // The real load flow over both slots; in this setup both slots report failure.
        collect(FlowKt.callbackFlow(new AdLoadFlowCoroutine(request)));
        idle(1);
        assertEquals(Arrays.asList("failed first", "failed second", "end"), events);
        // A further minute passes with no second end from the timeout.
        idle(60);
        assertEquals(3, events.size());
    }

    @Test
    public void noAnswerEndsAtTheTimeout() {
        collect(FlowKt.emptyFlow());
        // The timeout falls after 29 s and no later than 31 s: nothing by 29 s, then the end
        // within 2 more seconds.
        idle(29);
        assertTrue(events.isEmpty());
        idle(2);
        assertEquals(Arrays.asList("end"), events);
    }

    @Test
    public void closedAdWithTheOtherSlotSilentEndsTwoSecondsLaterOnce() {
        // Only slot "first" answers, and the second slot stays silent.
        AdInfo ad = new AdInfo("first", new View(RuntimeEnvironment.getApplication()));
        collect(FlowKt.flowOf(new SplashAdController.AdState.Show(ad), new SplashAdController.AdState.Close(ad)));
        idle(1);
        assertEquals(Arrays.asList("loaded first"), events);
        // Showing the ad adds its view to the container.
        assertEquals(1, container.getChildCount());
        // Two seconds after the close, the request ends and the view is removed.
        idle(2);
        assertEquals(Arrays.asList("loaded first", "end"), events);
        assertEquals(0, container.getChildCount());
        idle(60);
        assertEquals(2, events.size());
    }
}
