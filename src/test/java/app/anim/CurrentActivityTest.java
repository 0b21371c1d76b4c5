/*
 * Checks that CurrentActivity answers the activity that a freshly registered ForegroundTracker saw
 * come to the front, and null once that activity finishes. The test installs its own tracker as
 * the static instance and registers it on the application. Afterwards it unregisters the tracker
 * and clears the instance, so later tests start without one.
 */
package app.anim;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import lifecycle.ForegroundTracker;

@RunWith(RobolectricTestRunner.class)
public class CurrentActivityTest {

    @Test
    public void answersTheForegroundActivityUntilItFinishes() {
        ForegroundTracker.instance = new ForegroundTracker();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ForegroundTracker.instance);
        // setup takes the activity through create, start and resume, so the tracker sees it reach
        // the foreground.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertSame(controller.get(), CurrentActivity.getCurrentActivity());
        controller.get().finish();
        assertNull(CurrentActivity.getCurrentActivity());
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(ForegroundTracker.instance);
        ForegroundTracker.instance = null;
    }
}
