/*
 * Serves two screens from one activity, chosen by the "type" extra, which defaults to the file
 * list when it is absent. For pictures or videos it only sets the title and hosts a QQ fragment.
 * For files it fills a QQCleanFileAdapter from scanFiles and keeps a list of checked items that
 * onFilesChecked replaces and refresh sums. The delete button asks for a confirm, and the confirm
 * runs deleteChecked, which deletes the files, drops them from the adapter and clears the checks.
 * Subclasses change the list screen through title, scanFiles and clickListener, which onCreate
 * calls only in the file branch.
 */
package com.solroto.clean.tool.qq.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solroto.clean.tool.qq.adapter.QQCleanFileAdapter;
import com.solroto.clean.tool.wechat.bean.CleanWxItemInfo;
import com.solroto.clean.ui.main.fragment.QQImgFragment;
import com.solroto.clean.ui.main.fragment.QQVideoFragment;

import cn.opip.tool.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.bridedex.ToastUtils;
import app.clean.ConfirmDialog;
import app.mireria.MireRiaCallback;
import filesize.FileSizeFormatter;
import h6.CacheScanner;
import app.ui.click.FragmentClickListener;
import app.clean.DialogDismissClickListener;

/**
 * QQ file clean: QQ's pictures or videos (extra "type") in their date lists, or its received files
 * (tencent/QQfile_recv) to check and delete after a confirm.
 */
public class QQCleanFileActivity extends AppCompatActivity {
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_FILE = 2;

    /**
     * Raw list of CleanWxItemInfo entries, so every reader casts its items back. It starts empty
     * and is replaced rather than edited, by onFilesChecked and by deleteChecked.
     */
    public List checkedFiles = new ArrayList();
    public final QQCleanFileAdapter adapter = new QQCleanFileAdapter();

    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, QQCleanFileActivity.class).putExtra("type", type));
    }

    /**
     * The file list's check changes: keeps the checked files.
     */
    public static void onFilesChecked(QQCleanFileActivity activity, List list, int position) {
        // The list passed in is kept as it is, and refresh then recomputes the selected total from
        // it.
        activity.checkedFiles = list;
        activity.refresh();
    }

    /**
     * The clicks of the back and delete buttons.
     */
    public static void onBackOrDeleteClick(QQCleanFileActivity activity, View view) {
        if (view.getId() == R.id.iv_back) {
            activity.finish();
        } else if (activity.checkedFiles.isEmpty()) {
            ToastUtils.showToastRes(R.string.wx_select_none);
        } else {
            AlertDialog dialog = ConfirmDialog.show(activity, R.string.wx_delete_confirm);
            dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
            // The confirm listener gets the dialog and deleteChecked as its action, while cancel
            // only dismisses the dialog.
            dialog.findViewById(R.id.tv_confirm).setOnClickListener(new DialogDismissClickListener(null, dialog, activity::deleteChecked));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives TYPE_FILE, which is how a subclass started without the extra
        // reaches the list branch.
        int type = getIntent().getIntExtra("type", TYPE_FILE);
        if (type != TYPE_FILE) {
            setContentView(R.layout.activity_wechat_clean_file);
            ((TextView) findViewById(R.id.tv_title)).setText(type == TYPE_IMAGE ? R.string.wx_images : R.string.wx_videos);
            findViewById(R.id.iv_back).setOnClickListener(new FragmentClickListener(this, 1));
            // A recreated activity gets its fragment back from the saved state.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fl_content, type == TYPE_IMAGE ? new QQImgFragment() : new QQVideoFragment()).commitNow();
            }
            // The picture and video screens end here, so refresh, the adapter and the scan hooks
            // are not used for them.
            return;
        }
        setContentView(R.layout.activity_wechat_clean_aud);
        ((TextView) findViewById(R.id.tv_title)).setText(title());
        ((ListView) findViewById(R.id.list_files)).setAdapter(adapter);
        adapter.checkListener = new MireRiaCallback(this, 0);
        // clickListener() is called twice, so back and delete each get their own listener object
        // of the same kind.
        findViewById(R.id.iv_back).setOnClickListener(clickListener());
        findViewById(R.id.tv_delete).setOnClickListener(clickListener());
        // The scan runs on the main thread inside onCreate, before the first refresh shows either
        // the list or the empty view.
        for (File file : scanFiles()) {
            adapter.files.add(new CleanWxItemInfo(file));
        }
        refresh();
    }

    /**
     * The listener of the back and delete buttons.
     */
    protected View.OnClickListener clickListener() {
        return new FragmentClickListener(this, 1);
    }

    protected int title() {
        return R.string.tool_qq_file_clean;
    }

    /**
     * The received files.
     */
    protected List<File> scanFiles() {
        return CacheScanner.listFiles(new File(Environment.getExternalStorageDirectory(), "tencent/QQfile_recv"), new ArrayList<>());
    }

    public void deleteChecked() {
        // Each entry is cast to CleanWxItemInfo, because the list holds items taken from the
        // adapter.
        for (Object info : checkedFiles) {
            ((CleanWxItemInfo) info).getFile().delete();
        }
        // removeAll drops the adapter entries that are equal to the checked ones.
        adapter.files.removeAll(checkedFiles);
        // A fresh empty list, so the refresh that follows shows a zero total.
        checkedFiles = new ArrayList();
        refresh();
        ToastUtils.showToastRes(R.string.wx_deleted);
    }

    public void refresh() {
        long size = 0;
        // Example: two checked files of 1024 and 3072 bytes sum to 4096, which FileSizeFormatter
        // turns into the wx_selected text.
        for (Object info : checkedFiles) {
            size += ((CleanWxItemInfo) info).getFileSize();
        }
        ((TextView) findViewById(R.id.tv_select_size)).setText(getString(R.string.wx_selected, FileSizeFormatter.format(size)));
        // The empty view follows the adapter's list, not the checked list.
        findViewById(R.id.tv_empty).setVisibility(adapter.files.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }
}
