/*
 * Presenter for the WeChat file-clean screen that builds the delete confirmation. ConfirmDialog
 * shows the prompt, and its two buttons get listeners that dismiss the dialog and report confirm
 * or cancel to the caller's callback.
 */
package wechat.clean.callbacks;

import android.app.AlertDialog;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import app.clean.ConfirmDialog;
import base.BasePresenter;
import cn.opip.tool.R;

/**
 * 微信文件清理 Presenter
 */
public class FileCleanPresenter extends BasePresenter {
    private final RxAppCompatActivity activity;

    public FileCleanPresenter(RxAppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Asks whether to delete the checked files; the answer goes to callback.
     */
    public void showDeleteDialog(ConfirmDialog.Callback callback) {
        AlertDialog dialog = ConfirmDialog.show(activity, R.string.wx_delete_confirm);
        // The layout shown by ConfirmDialog must contain tv_confirm and tv_cancel; otherwise
        // findViewById returns null and setting the listener fails.
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new FileDeleteConfirmListener(this, dialog, callback));
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new FileDeleteCancelListener(this, dialog, callback));
    }
}
