package dialogs;

import android.app.DialogFragment;

/**
 * An info dialog; its button goes through DispatchClickListener case 8, which closes it.
 */
public class InfoDialog extends DialogFragment {
}
