package app.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * A confirm dialog (the dispatchers import it as dialog.ConfirmDialog and
 * dialogs.ConfirmDialog): its buttons go through the click dispatchers, which close it and tell the
 * listener.
 */
public class ConfirmDialog extends DialogFragment {

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * The dialog never sets this itself; the code that shows it assigns the listener.
     */
    public OnConfirmListener listener;
}
