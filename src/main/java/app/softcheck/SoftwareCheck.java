/*
 * Opens the software check screen through a single shared instance.
 */
package app.softcheck;

import android.content.Context;
import android.content.Intent;

/**
 * The software check's entry: opens its screen.
 */
public final class SoftwareCheck {
    public static final SoftwareCheck INSTANCE = new SoftwareCheck();

    public void start(Context context) {
        Intent intent = new Intent(context, SoftwareCheckActivity.class);
        // Starting an activity from a context that is not an activity requires the new-task flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
