/*
 * Closes its dialog and then runs the confirm callback. The presenter argument is not kept.
 */
package app.clean;

import android.app.AlertDialog;
import android.view.View;

public class DialogDismissClickListener implements View.OnClickListener {

    public final AlertDialog                       dialog;
    public final ConfirmDialogPresenter.ConfirmCallback callback;

    public DialogDismissClickListener(
            ConfirmDialogPresenter confirmDialogPresenter,
            AlertDialog dialog, ConfirmDialogPresenter.ConfirmCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override public void onClick(View v) {
        // Dismissing first means any work in the callback happens after the dialog is already
        // gone.
        dialog.dismiss();
        callback.onConfirm();
    }
}
