package wechat.clean.callbacks;

import android.app.AlertDialog;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.List;

import app.clean.ConfirmDialog;
import base.BasePresenter;
import cn.opip.tool.R;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 微信语音清理 Presenter
 */
public class AudCleanPresenter extends BasePresenter {
    private final RxAppCompatActivity activity;

    public AudCleanPresenter(RxAppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Asks whether to delete the checked voice messages; the answer goes to callback.
     */
    public void showDeleteDialog(ConfirmDialog.Callback callback) {
        AlertDialog dialog = ConfirmDialog.show(activity, R.string.wx_delete_confirm);
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new AudDeleteConfirmListener(this, dialog, callback));
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new AudDeleteCancelListener(this, dialog, callback));
    }

    /**
     * Deletes the files (CleanWxItemInfo) on a worker thread; the screen hears of it when done.
     */
    public void deleteFiles(List files) {
        Observable.create(new DeleteWxItemsTask(this, files))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AudDeleteResultCallback(this, files));
    }
}
