package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.opip.tool.R;

import ui.listener.OkClickListener;

import callback.RedpSendCallback;

import app.listeners.ItemClickDispatcher;

public class RedpSendDialog {
    /**
     * Builds, shows and returns a non-cancelable centered dialog; the caller owns dismissal.
     * The context must be an Activity or the cast throws ClassCastException. If the activity is
     * finishing, the dialog is returned unshown and unbound to views or listeners.
     */
    public static AlertDialog showRedpSendDialog(Context context, String tip, String content, String ok, String cancel, RedpSendCallback redpSendCallback, int okColor, int cancelColor) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        if (((Activity) context).isFinishing()) {
            return dialog;
        }
        // show() must run before setContentView and findViewById: the window content is only set
        // up once the dialog is showing, so the lookups below would otherwise not find the
        // layout's views.
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.alite_redp_send_dialog);
        WindowManager.LayoutParams layoutParams = dialog.getWindow()
                .getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        // A transparent background lets the layout's own shape show instead of the default dialog
        // frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView okText = window.findViewById(R.id.btnOk);
        okText.setTextColor(okColor);
        TextView cancelText = window.findViewById(R.id.btnCancle);
        cancelText.setTextColor(cancelColor);
        TextView tipTxt = window.findViewById(R.id.tipTxt);
        TextView contentText = window.findViewById(R.id.content);
        tipTxt.setText(tip);
        contentText.setText(content);
        okText.setText(ok);
        cancelText.setText(cancel);
        // The ok button sends and the cancel button cancels, through the same callback.
        okText.setOnClickListener(new OkClickListener(dialog, redpSendCallback, 1));
        cancelText.setOnClickListener(new ItemClickDispatcher(dialog, redpSendCallback, 2));
        return dialog;
    }


}
