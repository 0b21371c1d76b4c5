/*
 * Lists the chat app's camera pictures in date groups and deletes the checked ones, with no copy
 * button. loadFiles attaches a WXImgCameraPresenter, gives it the date groups and runs
 * ScanDirectoryTask over its rootPath on an io thread. WXImgObserver reports on the main thread,
 * where updateImgCamera shows the groups. Deletes go through the base confirm flow and then run
 * DeleteFilesTask, which DeleteFileObserver follows on the main thread.
 */
package com.solroto.clean.ui.main.fragment;

import android.view.View;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.util.List;

import app.clean.DeleteFileObserver;
import app.clean.DeleteFilesTask;
import app.clean.ScanDirectoryTask;
import app.clean.WXImgCameraPresenter;
import app.clean.WXImgObserver;
import h6.CacheScanner;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.ui.click.ActivityClickListener;

/**
 * The chat app's camera pictures (wx_camera*.jpg/png) by date.
 */
public class WXImgCameraFragment extends WXListFragment {
    /**
     * Holds the scan groups and rootPath, and is passed to both the scan task and the delete task.
     */
    public final WXImgCameraPresenter presenter = new WXImgCameraPresenter();

    /**
     * The click of the delete button.
     */
    public static void onDeleteClick(WXImgCameraFragment fragment, View view) {
        fragment.onButtonClick(view);
    }

    @Override
    protected View.OnClickListener clickListener() {
        // Both buttons go through ActivityClickListener with code 8.
        return new ActivityClickListener(this, 8);
    }

    @Override
    protected boolean canCopy() {
        return false;
    }

    @Override
    public void loadFiles() {
        presenter.attach(this);
        // The groups are set before the task is built so the scan has somewhere to put each file
        // it finds.
        presenter.groups = CacheScanner.dateGroups();
        Observable.create(new ScanDirectoryTask(presenter, presenter.rootPath))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WXImgObserver(presenter));
    }

    public void updateImgCamera(List<FileTitleEntity> groups) {
        // Hands the groups to showGroups, which also cancels the scanning dialog.
        showGroups(groups);
    }

    @Override
    public void deleteFiles(List<FileChildEntity> files) {
        // The observer gets the same files list, so it can remove those files from the view once
        // the task completes.
        Observable.create(new DeleteFilesTask(presenter, files))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteFileObserver(presenter, files));
    }
}
