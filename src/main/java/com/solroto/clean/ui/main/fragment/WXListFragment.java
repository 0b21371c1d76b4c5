/*
 * Base of the chat app's file-list pages: a RecyclerView of date groups with checks, a
 * checked-size line, an empty notice, copy and delete buttons and a modal loading dialog. initView
 * builds the view, shows the scanning dialog and calls loadFiles. Each subclass must then call
 * showGroups with its groups, which closes the dialog and fills the adapter. The buttons gather
 * the checked files from the adapter. A copy goes to copyFiles with the phone's picture folder; a
 * delete goes to deleteFiles after the host activity's confirm. Subclasses report back through
 * updateDelFileView, copySuccess, onCopyFailed and scanCopiedFile.
 */
package com.solroto.clean.ui.main.fragment;

import android.app.AlertDialog;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.base.SimpleFragment;
import com.solroto.clean.tool.wechat.activity.WechatCleanFileActivity;
import com.solroto.clean.ui.main.adapter.FileChooseAdapter;
import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.bridedex.ToastUtils;
import app.bridge.AppContextHolder;
import app.clean.ConfirmDialog;
import cn.opip.tool.R;
import filesize.FileSizeFormatter;
import h6.CacheScanner;
import mvp.MvpView;

/**
 * Base of the chat app's file lists in WechatCleanFileActivity: date groups of files with checks,
 * the checked size, a copy button and a delete button (after a confirm), and a progress dialog
 * while a scan, copy or delete runs. Each list scans, copies and deletes through its presenter.
 */
public abstract class WXListFragment extends SimpleFragment implements MvpView {
    /**
     * Holds the groups being shown; every selection and removal below reads or edits
     * adapter.titles.
     */
    public final FileChooseAdapter adapter = new FileChooseAdapter();
    /**
     * The dialog shown last; it is kept after a dismiss, so it is only null before the first
     * showLoadingDialog.
     */
    public AlertDialog loadingDialog;
    public RecyclerView listView;
    public TextView tvSelectSize;
    public TextView tvEmpty;

    /**
     * Called from initView once the scanning dialog is up; it must end in showGroups or the dialog
     * stays open.
     */
    public abstract void loadFiles();

    public abstract void deleteFiles(List<FileChildEntity> files);

    /**
     * Does nothing unless overridden, so a list whose copy button is visible must override this.
     */
    public void copyFiles(List<File> files, String targetDir) {
    }

    /**
     * When false, the copy button is hidden (GONE).
     */
    protected boolean canCopy() {
        return true;
    }

    protected View.OnClickListener clickListener() {
        // By default both buttons call onButtonClick directly; subclasses may swap in a
        // dispatcher.
        return this::onButtonClick;
    }

    /**
     * Where copies go: the phone's picture folder.
     */
    public static File copyDir() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wx_list;
    }

    @Override
    public void initView() {
        // getView is only non-null once the fragment's view exists, which this method relies on.
        View root = getView();
        listView = root.findViewById(R.id.list_files);
        tvSelectSize = root.findViewById(R.id.tv_select_size);
        tvEmpty = root.findViewById(R.id.tv_empty);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(adapter);
        // Every check change recomputes the checked size and refreshes the list.
        adapter.checkListener = (groupPosition, childPosition, isSelect) -> updateSelected();
        root.findViewById(R.id.tv_copy).setVisibility(canCopy() ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.tv_copy).setOnClickListener(clickListener());
        root.findViewById(R.id.tv_delete).setOnClickListener(clickListener());
        // The dialog is shown before loadFiles, so a scan that reports at once still finds a
        // dialog to cancel.
        showLoadingDialog(R.string.wx_scanning);
        loadFiles();
    }

    /**
     * The checked files of every group.
     */
    protected List<FileChildEntity> selectedFiles() {
        // Walks every group's lists in order and keeps each child whose isSelect is set; with
        // nothing checked the list is empty.
        List<FileChildEntity> selected = new ArrayList<>();
        for (FileTitleEntity group : adapter.titles) {
            for (FileChildEntity child : group.lists) {
                if (child.isSelect) {
                    selected.add(child);
                }
            }
        }
        return selected;
    }

    public void onButtonClick(View view) {
        List<FileChildEntity> selected = selectedFiles();
        if (selected.isEmpty()) {
            ToastUtils.showToastRes(R.string.wx_select_none);
        } else if (view.getId() == R.id.tv_copy) {
            List<File> files = new ArrayList<>();
            for (FileChildEntity child : selected) {
                files.add(new File(child.path));
            }
            // The folder is made if it is missing, and the result of mkdirs is not checked.
            copyDir().mkdirs();
            showLoadingDialog(R.string.wx_copy);
            copyFiles(files, copyDir().getPath());
        } else {
            ((WechatCleanFileActivity) getActivity()).mPresenter.showDeleteDialog(new ConfirmDialog.Callback() {
                @Override
                public void onConfirm() {
                    showLoadingDialog(R.string.wx_deleting);
                    // Deletes the list gathered when the button was tapped, not the checks at
                    // confirm time.
                    deleteFiles(selected);
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    public void showLoadingDialog(int message) {
        // The open dialog is dismissed first so that two loading dialogs never stack.
        cancelLoadingDialog();
        // setCancelable(false) means only code can close it: showGroups, updateDelFileView or a
        // copy observer.
        loadingDialog = new AlertDialog.Builder(getActivity()).setMessage(message).setCancelable(false).show();
    }

    public void cancelLoadingDialog() {
        // Guards the first call, when no dialog has been made yet.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Shows the scanned groups.
     */
    public void showGroups(List<FileTitleEntity> groups) {
        cancelLoadingDialog();
        adapter.setTitles(groups);
        updateSelected();
    }

    public void updateDelFileView(List<FileChildEntity> files) {
        cancelLoadingDialog();
        for (FileTitleEntity group : adapter.titles) {
            // removeAll matches by FileChildEntity.equals, and each group's own check is cleared
            // after the removal.
            group.lists.removeAll(files);
            group.isSelect = false;
        }
        // The group sizes are recomputed from what remains, before the checked size is redrawn.
        CacheScanner.updateSizes(adapter.titles);
        updateSelected();
        ToastUtils.showToastRes(R.string.wx_deleted);
    }

    public void copySuccess(Integer percent) {
        // Needs loadingDialog to exist; the copy branch of onButtonClick creates it before
        // copyFiles runs.
        loadingDialog.setMessage(getString(R.string.wx_copying, percent));
    }

    /**
     * From the copy's worker thread: the copy stops here.
     */
    public void onCopyFailed() {
        // The cancel is posted through the list view so that it runs on the main thread.
        listView.post(this::cancelLoadingDialog);
        ToastUtils.showToastRes(R.string.wx_copy_failed);
    }

    /**
     * From the copy's worker thread: the gallery learns of the copied file.
     */
    public void scanCopiedFile(File file) {
        // Passes null mime types and no callback, so the scan of the copied file is only
        // requested.
        MediaScannerConnection.scanFile(AppContextHolder.getContext(), new String[]{file.getPath()}, null, null);
    }

    private void updateSelected() {
        long size = 0;
        int count = 0;
        for (FileTitleEntity group : adapter.titles) {
            // count is the number of every file, checked or not, so the empty notice shows only
            // when all groups are empty.
            count += group.lists.size();
            for (FileChildEntity child : group.lists) {
                // Only checked files add their size; for example, checks on 2 MB and 3 MB files
                // give 5 MB.
                size += child.isSelect ? child.size : 0;
            }
        }
        tvSelectSize.setText(getString(R.string.wx_selected, FileSizeFormatter.format(size)));
        tvEmpty.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        // A full refresh, because removals and check changes can touch any group.
        adapter.notifyDataSetChanged();
    }
}
