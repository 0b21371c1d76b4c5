package dialog;

import androidx.fragment.app.DialogFragment;

/**
 * A notice dialog; its button goes through NavigationClickDispatcher case 9, which closes it.
 */
public class NoticeDialog extends DialogFragment {
}
