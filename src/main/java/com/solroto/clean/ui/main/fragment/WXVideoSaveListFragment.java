/*
 * Lists videos shot and saved with the chat app in date groups, and copies or deletes the checked
 * ones. A WxCameraVideoScanner is attached and given the date groups. It is scanned by
 * VideoScanTask as a Flowable on an io thread and read on the main thread by VideoScanSubscriber.
 * Copies reset and total its byte counters before VideoCopyTask runs; deletes run
 * ChatFileDeleteTask and then VideoDeleteObserver.
 */
package com.solroto.clean.ui.main.fragment;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.io.File;
import java.util.List;

import app.clean.ChatFileDeleteTask;
import app.clean.VideoCopyTask;
import app.clean.VideoDeleteObserver;
import app.clean.VideoSaveObserver;
import app.clean.VideoScanSubscriber;
import app.clean.VideoScanTask;
import app.clean.WxCameraVideoScanner;
import h6.CacheScanner;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The videos shot and saved with the chat app (wx_camera*.mp4) by date.
 */
public class WXVideoSaveListFragment extends WXListFragment {
    /**
     * Holds titles, rootPath and the copiedBytes and totalBytes copy counters for every task
     * below.
     */
    public final WxCameraVideoScanner presenter = new WxCameraVideoScanner();

    @Override
    public void loadFiles() {
        presenter.attach(this);
        presenter.titles = CacheScanner.dateGroups();
        // BackpressureStrategy.BUFFER keeps every item the task emits, with no bound, until the
        // subscriber requests it, so a slow subscriber drops nothing.
        Flowable.create(new VideoScanTask(presenter, presenter.rootPath), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VideoScanSubscriber(presenter));
    }

    public void updateVideoSaveList(List<FileTitleEntity> titles) {
        // Hands the groups to showGroups, which also cancels the scanning dialog.
        showGroups(titles);
    }

    @Override
    public void copyFiles(List<File> files, String targetDir) {
        presenter.copiedBytes = 0;
        // The counters are cleared for each copy; for example, files of 10 MB and 5 MB set
        // totalBytes to 15 MB.
        presenter.totalBytes = 0;
        for (File file : files) {
            presenter.totalBytes += file.length();
        }
        Observable.create(new VideoCopyTask(presenter, files, targetDir))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VideoSaveObserver(presenter));
    }

    @Override
    public void deleteFiles(List<FileChildEntity> files) {
        // The delete task and its observer get the same files list, so what is deleted is what
        // gets removed from the view.
        Observable.create(new ChatFileDeleteTask(presenter, files))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VideoDeleteObserver(presenter, files));
    }
}
