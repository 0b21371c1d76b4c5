/*
 * Scans videos into date-grouped titles through the injected VideoManagePresenter and shows them
 * with FileChooseAdapter. updateData keeps the total, the empty view and the saved path set in
 * step. The title, cache key and both listeners come from overridable methods, so overriding them
 * changes the screen's text, prefs key and click handling. scan shows a ProgressDialog and
 * subscribes CleanVideoObserver; cancelLoadingDialog dismisses the dialog made by the latest scan
 * call. A return from the preview either triggers a full rescan or updates one file's select flag
 * in place.
 */
package com.solroto.clean.ui.main.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.ui.main.adapter.FileChooseAdapter;
import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.clean.CleanVideoObserver;
import app.clean.VideoManagePresenter;
import cn.opip.tool.R;
import di.ActivityComponent;
import filesize.FileSizeFormatter;
import util.AppUtils;
import app.listeners.ActivityClickDispatcher;

/**
 * Video manage (视频管理): the videos of the shared storage in date groups; they are selected by
 * group or one by one, previewed and deleted.
 */
public class CleanVideoManageActivity extends BaseMvpActivity<VideoManagePresenter> {

    public final FileChooseAdapter adapter = new FileChooseAdapter();
    /**
     * Replaced on each scan call, so it refers only to the latest dialog.
     */
    public ProgressDialog loadingDialog;

    /**
     * The back or the delete button was tapped.
     */
    public static void onBackOrDeleteClick(CleanVideoManageActivity activity, View view) {
        if (view.getId() == R.id.iv_back) {
            activity.finish();
        } else {
            // The presenter does the deletion; the list is then redrawn from its titles without a
            // rescan.
            activity.mPresenter.deleteSelected();
            activity.updateData(activity.mPresenter.titles);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_list;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void netError() {
    }

    public int titleRes() {
        return R.string.file_video_manage;
    }

    /**
     * The prefs key under which the paths found are kept for the file home's sizes, or null.
     */
    public String cacheKey() {
        return "key_caches_files_video";
    }

    public View.OnClickListener backListener() {
        // A separate instance of the same dispatcher case as the delete listener;
        // onBackOrDeleteClick tells the two buttons apart by view id.
        return new ActivityClickDispatcher(this, 5);
    }

    public View.OnClickListener deleteListener() {
        return new ActivityClickDispatcher(this, 5);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(titleRes());
        findViewById(R.id.iv_back).setOnClickListener(backListener());
        findViewById(R.id.tv_delete).setOnClickListener(deleteListener());
        // Any check change redraws the whole list, not just the changed row.
        adapter.checkListener = (groupPosition, childPosition, isSelect) -> adapter.notifyDataSetChanged();
        // Request code 1. onActivityResult does not test the code, only resultCode and the extras.
        adapter.fileClickListener = file -> startActivityForResult(new Intent(this, PreviewImageActivity.class)
                .putExtra("path", file.path).putExtra("select", file.isSelect), 1);
        RecyclerView list = findViewById(R.id.rv_files);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Group names are set before scan runs.
        mPresenter.setGroupNames(getResources().getStringArray(R.array.file_date_groups));
        scan();
    }

    public void scan() {
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(getString(R.string.scan_scanning));
        loadingDialog.show();
        mPresenter.scan().subscribe(new CleanVideoObserver(mPresenter));
    }

    public void updateData(List<FileTitleEntity> titles) {
        adapter.setTitles(titles);
        List<FileChildEntity> files = mPresenter.allFiles();
        long total = 0;
        Set<String> paths = new HashSet<>();
        for (FileChildEntity file : files) {
            total += file.size;
            paths.add(file.path);
        }
        ((TextView) findViewById(R.id.tv_total)).setText(getString(R.string.file_total, FileSizeFormatter.format(total)));
        findViewById(R.id.tv_empty).setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        // A null key skips saving. This class's key is a literal and never null, but an override
        // may return null.
        if (cacheKey() != null) {
            AppUtils.getNamedPrefs(this, "key_caches_files").edit().putStringSet(cacheKey(), paths).apply();
        }
    }

    public void cancelLoadingDialog() {
        loadingDialog.dismiss();
    }

    /**
     * The preview deleted its file (the list is scanned again) or changed whether it is selected.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // A deleted file needs a rescan; otherwise the groups and the total would still include
        // it.
        if (data.getBooleanExtra("deleted", false)) {
            scan();
            return;
        }
        // Every file with the returned path gets the flag. The total and saved paths stay as they
        // are, since only the selection changed.
        for (FileChildEntity file : mPresenter.allFiles()) {
            if (file.path.equals(data.getStringExtra("path"))) {
                file.isSelect = data.getBooleanExtra("select", false);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
