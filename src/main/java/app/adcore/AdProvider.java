package app.adcore;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Base of the ad adapters (Baidu, Kuaishou) that the ad SDK creates by class name for a slot. The SDK
 * sets listener, loads, and shows the loaded ad the way its kind of ad is shown; each adapter
 * implements the calls its kind has, and the others do nothing.
 */
public abstract class AdProvider {
    /** Hears the adapter's events; read at each event, so it may be set or replaced at any time. */
    public AdEventListener listener;

    /**
     * Every call does nothing by default, so an adapter overrides only the load and show calls its
     * kind of ad uses.
     */
    public void load() {
    }

    public void loadAd() {
    }

    public void show() {
    }

    public void showAd() {
    }

    public void show(ViewGroup container) {
    }

    public void showAdInContainer(ViewGroup container) {
    }

    public void showIfReady(Activity activity) {
    }

    public void showAdInActivity(Activity activity) {
    }
}
