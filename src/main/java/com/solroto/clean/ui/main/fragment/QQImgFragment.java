/*
 * Lists QQ pictures in date groups and deletes the checked ones. loadFiles attaches a
 * QQFileScanner to this fragment and gives it the date groups. It then walks rootPath on an io
 * thread and lets QQImgObserver report back on the main thread, where updateScannedGroups shows
 * the result. The delete button asks for a confirm in its own dialog rather than the host
 * activity's. The delete then runs on an io thread and ends in updateDelFileView, which drops the
 * deleted files from the shown groups.
 */
package com.solroto.clean.ui.main.fragment;

import android.app.AlertDialog;
import android.view.View;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.util.List;

import app.bridedex.ToastUtils;
import app.clean.ConfirmDialog;
import app.clean.DeleteFilesTask;
import app.clean.QQFileScanner;
import app.clean.QQImgObserver;
import cn.opip.tool.R;
import h6.CacheScanner;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.ui.click.FragmentClickListener;
import app.clean.DialogDismissClickListener;

/**
 * QQ's pictures (tencent/MobileQQ) in four date groups, checked and deleted after a confirm.
 */
public class QQImgFragment extends WXListFragment {
    /**
     * Owns the scan state: its groups are filled by scanDirectory and its rootPath is where the
     * walk starts.
     */
    public final QQFileScanner presenter = new QQFileScanner();

    /**
     * The click of the delete button.
     */
    public static void onDeleteClick(QQImgFragment fragment, View view) {
        fragment.onButtonClick(view);
    }

    @Override
    protected View.OnClickListener clickListener() {
        // Wires both buttons through FragmentClickListener with code 10 instead of the base
        // class's direct method reference.
        return new FragmentClickListener(this, 10);
    }

    @Override
    protected boolean canCopy() {
        // Hides the copy button, because initView reads this flag when it sets up the buttons.
        return false;
    }

    @Override
    public void loadFiles() {
        // The presenter is attached and given its groups before the Observable is created, so the
        // worker thread sees both when scanDirectory runs.
        presenter.attach(this);
        presenter.groups = CacheScanner.dateGroups();
        Observable.<String>create(emitter -> {
            presenter.scanDirectory(presenter.rootPath);
            // The empty string only signals that the walk is done; the observer reads the filled
            // groups from the presenter.
            emitter.onNext("");
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QQImgObserver(presenter));
    }

    public void updateScannedGroups(List<FileTitleEntity> groups) {
        showGroups(groups);
    }

    /**
     * Deletes the checked files after a confirm.
     */
    @Override
    public void onButtonClick(View view) {
        // This override skips the copy branch of the base onButtonClick, so every click is treated
        // as a delete.
        List<FileChildEntity> selected = selectedFiles();
        if (selected.isEmpty()) {
            ToastUtils.showToastRes(R.string.wx_select_none);
            return;
        }
        // Cancel only dismisses the dialog. Confirm shows the deleting dialog and starts the
        // delete of the list captured here.
        AlertDialog dialog = ConfirmDialog.show(getActivity(), R.string.wx_delete_confirm);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new DialogDismissClickListener(null, dialog, () -> {
            showLoadingDialog(R.string.wx_deleting);
            deleteFiles(selected);
        }));
    }

    @Override
    public void deleteFiles(List<FileChildEntity> files) {
        // The task gets a null presenter. On completion, updateDelFileView removes the same files
        // list from the adapter's groups and cancels the loading dialog.
        Observable.create(new DeleteFilesTask(null, files))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> updateDelFileView(files));
    }
}
