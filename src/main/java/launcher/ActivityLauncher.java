/*
 * Static forwarders to a Fragment's own getActivity and startActivity, with no added logic.
 */
package launcher;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Starts screens from a fragment.
 */
public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    /**
     * Returns null while the fragment is not attached to an activity.
     */
    public static FragmentActivity getActivity(Fragment fragment) {
        return fragment.getActivity();
    }

    public static void startActivity(Fragment fragment, Intent intent, Bundle options) {
        fragment.startActivity(intent, options);
    }
}
