package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.baidu.mobstat.StatService;

import m5.d;

/**
 * 百度应用统计
 *
 */
public final class StatActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        d.f(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        d.f(activity, "activity");
    }

    /**
     * Pause and resume are the only events passed to StatService; every other callback here
     * reports nothing to it.
     */
    @Override
    public void onActivityPaused(Activity activity) {
        d.f(activity, "activity");
        StatService.onPause(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        d.f(activity, "activity");
        // Pairs with onActivityPaused, so each resume reported here is later matched by a pause.
        StatService.onResume(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        d.f(activity, "activity");
        d.f(bundle, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        d.f(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        d.f(activity, "activity");
    }
}
