package app.clean;

/**
 * A presenter that asks for a confirmation in a dialog; DialogDismissClickListener is the
 * dialog's confirm button, which closes it and calls the ConfirmCallback.
 */
public class ConfirmDialogPresenter {

    public interface ConfirmCallback {
        /**
         * Called after the confirm button has closed the dialog.
         */
        void onConfirm();
    }
}
