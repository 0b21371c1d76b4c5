/*
 * Lists big files through the injected CleanBigFilePresenter, whose scan initView starts. The list
 * and total are redrawn after a delete. showList is the one place that sets the adapter items, the
 * total and the empty view; showTotal only writes the total label. A delete does not rescan: the
 * remaining list is rebuilt here from the adapter's items minus the deleted files.
 */
package com.solroto.clean.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.ui.main.adapter.CleanBigFileAdapter;
import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FirstLevelEntity;

import java.util.ArrayList;
import java.util.List;

import cn.opip.tool.R;
import clean.callbacks.CleanCallback;
import di.ActivityComponent;
import filesize.FileSizeFormatter;
import presenters.CleanBigFilePresenter;

/**
 * Big-file clean (大文件清理): the files of 10 MB and more, largest first, with their total; the
 * selected ones are deleted.
 */
public class CleanBigFileActivity extends BaseMvpActivity<CleanBigFilePresenter> {

    /**
     * Its items and selected lists are what the delete handler reads as the current list and the
     * files to delete.
     */
    public final CleanBigFileAdapter adapter = new CleanBigFileAdapter();

    /**
     * The clean animation was tapped once it ended: the screen closes.
     */
    public static void onCleanAnimClick(CleanBigFileActivity activity) {
        activity.finish();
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

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.big_file_clean);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_delete).setOnClickListener(v -> {
            // This one copy of the selection is passed to delete and to removeAll, so both see the
            // same files.
            List<FileChildEntity> files = new ArrayList<>(adapter.selected);
            mPresenter.delete(files);
            List<FileChildEntity> left = new ArrayList<>(adapter.items);
            left.removeAll(files);
            FirstLevelEntity firstLevelEntity = new FirstLevelEntity();
            firstLevelEntity.setChildNode(left);
            // The total is the presenter's totalSize as it stands after delete, not a sum over the
            // files left.
            firstLevelEntity.setTotal(mPresenter.totalSize);
            showList(firstLevelEntity);
        });
        RecyclerView list = findViewById(R.id.rv_files);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        mPresenter.scan(new CleanCallback(mPresenter, 7));
    }

    public void showTotal(long total) {
        ((TextView) findViewById(R.id.tv_total)).setText(getString(R.string.file_total, FileSizeFormatter.format(total)));
    }

    public void showList(FirstLevelEntity entity) {
        adapter.setItems(entity.getChildNode());
        showTotal(entity.getTotal());
        // The empty view shows once no files remain, for example after every listed file is
        // deleted.
        findViewById(R.id.tv_empty).setVisibility(entity.getChildNode().isEmpty() ? View.VISIBLE : View.GONE);
    }
}
