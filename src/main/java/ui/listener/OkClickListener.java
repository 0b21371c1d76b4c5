package ui.listener;

import android.app.AlertDialog;
import android.view.View;

import callback.RedpSendCallback;

/**
 * The ok button of RedpSendDialog (kind 1): closes the dialog, then sends. The cancel twin is
 * app.listeners.ItemClickDispatcher case 2.
 */
public final class OkClickListener implements View.OnClickListener {
    private final AlertDialog dialog;
    private final RedpSendCallback callback;
    private final int kind;

    public OkClickListener(AlertDialog dialog, RedpSendCallback callback, int kind) {
        this.dialog = dialog;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Dismisses before sending, so the dialog is already gone when the send callback runs.
        dialog.dismiss();
        callback.onSend();
    }
}
