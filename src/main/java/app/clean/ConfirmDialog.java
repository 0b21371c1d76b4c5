package app.clean;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.opip.tool.R;

/**
 * The delete confirmation of the chat-app lists: a message with cancel and confirm, whose answer
 * goes to a Callback. The presenters set its two buttons' listeners once it shows.
 */
public class ConfirmDialog {

    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    public static AlertDialog show(Activity activity, int message) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_wx_confirm, null);
        ((TextView) view.findViewById(R.id.tv_content)).setText(message);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        // Returned already showing, so the caller can set the button listeners and dismiss it.
        dialog.show();
        return dialog;
    }
}
