/*
 * Shows a non-cancelable dialog with the stored message when invoked as a Kotlin zero-argument
 * function, and sends each button to one of the two stored callbacks.
 */
package consent;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import cn.opip.tool.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Disagree action of the first privacy prompt: asks once more with msg. Agreeing there counts as
 * agreeing; disagreeing again runs onDisagree.
 */
public final class DisagreeListener extends Lambda<Unit> implements Function0<Unit> {
    public final Activity activity;
    public final String msg;
    public final Function0<Unit> onAgree;
    public final Function0<Unit> onDisagree;

    public DisagreeListener(Activity activity, String msg, Function0<Unit> onAgree, Function0<Unit> onDisagree) {
        // Arity 0 tells Kotlin's Lambda base this function takes no arguments, matching Function0.
        super(0);
        this.activity = activity;
        this.msg = msg;
        this.onAgree = onAgree;
        this.onDisagree = onDisagree;
    }

    @Override
    public Unit invoke() {
        // With setCancelable(false), back and outside taps do nothing, so the dialog closes only
        // through one of its two buttons.
        new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_agree, (dialog, which) -> new AgreeListener(onAgree).invoke())
                .setNegativeButton(R.string.privacy_disagree, (dialog, which) -> onDisagree.invoke())
                .show();
        // show() does not wait for a button, so invoke returns at once and the callbacks run
        // later.
        return Unit.INSTANCE;
    }
}
