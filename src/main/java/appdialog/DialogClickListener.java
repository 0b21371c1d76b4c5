package appdialog;

import android.app.Activity;

import com.qq.e.comm.managers.GDTAdSdk;

/**
 * Answers a click in the ad SDK's open-or-install dialog for the screen given by kind.
 */
public final class DialogClickListener implements GDTAdSdk.AppDialogClickListener {
    public final Activity activity;
    public final int kind;

    public DialogClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Every button is handled alike: kind 1 closes the screen on any answer, and other kinds do
     * nothing.
     */
    @Override
    public void onButtonClick(int button) {
        // Kind 1 is the main screen's back press: once the user has answered the dialog, the
        // screen closes as the back press asked.
        if (kind == 1) {
            activity.finish();
        }
    }
}
