/*
 * Handles the Confirm button of the voice-delete confirmation. It dismisses the dialog before
 * calling the caller's ConfirmDialog.Callback.onConfirm, so any follow-up such as a loading dialog
 * starts after the dialog has closed.
 */
package wechat.clean.callbacks;

import android.app.AlertDialog;
import android.view.View;

import app.clean.ConfirmDialog;

/**
 * 对话框点击事件：关闭对话框并回调
 */
public class AudDeleteConfirmListener implements View.OnClickListener {
    private final AlertDialog dialog;
    private final ConfirmDialog.Callback callback;

    public AudDeleteConfirmListener(AudCleanPresenter presenter, AlertDialog dialog,
                                    ConfirmDialog.Callback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        callback.onConfirm();
    }
}
