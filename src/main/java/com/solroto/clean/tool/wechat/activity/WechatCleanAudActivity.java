/*
 * Lists the chat app's voice files, scanned off the main thread, in a QQCleanFileAdapter whose
 * list this activity shares as files. The checks live on the items themselves, so refresh and
 * onDeleteClick read the items' flags rather than the listener's list. A delete passes the checked
 * items to the presenter after its confirm dialog and shows a second blocking dialog. It then
 * relies on deleteSuccess and cancelLoadingDialog being called with the outcome.
 */
package com.solroto.clean.tool.wechat.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.tool.qq.adapter.QQCleanFileAdapter;
import com.solroto.clean.tool.wechat.bean.CleanWxItemInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.bridedex.ToastUtils;
import app.clean.ConfirmDialog;
import cn.opip.tool.R;
import di.ActivityComponent;
import filesize.FileSizeFormatter;
import h6.CacheScanner;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import wechat.clean.callbacks.AudCleanPresenter;
import ui.click2.DispatchClickListener;

/**
 * The chat app's voice messages (the voice2 folders of tencent/MicroMsg's accounts): check, and
 * delete after a confirm.
 */
public class WechatCleanAudActivity extends BaseMvpActivity<AudCleanPresenter> {
    private final QQCleanFileAdapter adapter = new QQCleanFileAdapter();
    /**
     * This is the same list object as adapter.files, so items added here are exactly what the
     * adapter shows.
     */
    public final List<CleanWxItemInfo> files = adapter.files;
    public AlertDialog loadingDialog;
    private TextView tvSelectSize;
    private TextView tvEmpty;

    /**
     * The click of the back button.
     */
    public static void onBackClick(WechatCleanAudActivity activity, View view) {
        activity.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wechat_clean_aud;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void netError() {
    }

    @Override
    public void initView() {
        tvSelectSize = findViewById(R.id.tv_select_size);
        tvEmpty = findViewById(R.id.tv_empty);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.wx_voice);
        // The listener's list and position are ignored, and refresh recomputes everything from the
        // items' flags.
        adapter.checkListener = (list, position) -> refresh();
        ((ListView) findViewById(R.id.list_files)).setAdapter(adapter);
        findViewById(R.id.iv_back).setOnClickListener(new DispatchClickListener(this, 1));
        findViewById(R.id.tv_delete).setOnClickListener(view -> onDeleteClick());
        // A blocking dialog that is dismissed when the scan result arrives on the main thread.
        loadingDialog = new AlertDialog.Builder(this).setMessage(R.string.wx_scanning).setCancelable(false).show();
        Observable.fromCallable(() -> {
            List<CleanWxItemInfo> found = new ArrayList<>();
            // Each voice2 folder from CacheScanner.folders is listed in turn, and every file found
            // becomes one CleanWxItemInfo.
            for (File folder : CacheScanner.folders("voice2")) {
                for (File file : CacheScanner.listFiles(folder, new ArrayList<>())) {
                    found.add(new CleanWxItemInfo(file));
                }
            }
            return found;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(found -> {
                    // The result is added on the main thread. After that the dialog closes and the
                    // total and the empty view are set.
                    files.addAll(found);
                    cancelLoadingDialog();
                    refresh();
                });
    }

    private void onDeleteClick() {
        // The selection is rebuilt from the flags, so the presenter gets only the items checked at
        // this moment.
        List<CleanWxItemInfo> selected = new ArrayList<>();
        for (CleanWxItemInfo info : files) {
            if (info.getIsSelect()) {
                selected.add(info);
            }
        }
        if (selected.isEmpty()) {
            ToastUtils.showToastRes(R.string.wx_select_none);
            return;
        }
        mPresenter.showDeleteDialog(new ConfirmDialog.Callback() {
            @Override
            public void onConfirm() {
                // This replaces loadingDialog with the deleting message, so cancelLoadingDialog
                // then closes this dialog.
                loadingDialog = new AlertDialog.Builder(WechatCleanAudActivity.this)
                        .setMessage(R.string.wx_deleting).setCancelable(false).show();
                mPresenter.deleteFiles(selected);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public void cancelLoadingDialog() {
        loadingDialog.dismiss();
    }

    public void deleteSuccess(List deleted) {
        // Removes the returned items from the shared list, then refresh recounts the total and
        // rebinds the rows.
        files.removeAll(deleted);
        refresh();
        ToastUtils.showToastRes(R.string.wx_deleted);
    }

    private void refresh() {
        long size = 0;
        for (CleanWxItemInfo info : files) {
            // Example: checked files of 2000 and 500 bytes plus an unchecked one of 9000 give a
            // total of 2500.
            size += info.getIsSelect() ? info.getFileSize() : 0;
        }
        tvSelectSize.setText(getString(R.string.wx_selected, FileSizeFormatter.format(size)));
        tvEmpty.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }
}
