/*
 * Lists the chat app's chat videos in date groups, copies or deletes the checked ones. The scan
 * runs on an io thread: it walks every folder that CacheScanner.folders returns for "video", lists
 * its files and adds each file to the date groups. Back on the main thread, WeChatFileModel
 * computes the sizes and the groups are shown. Copies reset and total the model's size counters
 * before FileCopyTask runs; deletes run ChildFileDeleteTask and then VideoChatDeleteObserver.
 */
package com.solroto.clean.ui.main.fragment;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.clean.CopyObserver;
import app.clean.FileCopyTask;
import app.clean.ChildFileDeleteTask;
import app.clean.VideoChatDeleteObserver;
import app.clean.WeChatFileModel;
import h6.CacheScanner;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The chat app's chat videos (the video folders of tencent/MicroMsg's accounts) by date.
 */
public class WXVideoChatFragment extends WXListFragment {
    /**
     * Holds the groups and the copiedSize and totalSize copy counters.
     */
    public final WeChatFileModel model = new WeChatFileModel();

    @Override
    public void loadFiles() {
        model.attach(this);
        List<FileTitleEntity> groups = CacheScanner.dateGroups();
        // The model and the worker share this one groups list.
        model.groups = groups;
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            for (File folder : CacheScanner.folders("video")) {
                // Each folder is listed with a new ArrayList, so the files found in one folder are
                // not carried into the next.
                for (File file : CacheScanner.listFiles(folder, new ArrayList<>())) {
                    CacheScanner.addByDate(groups, file, 1);
                }
            }
            emitter.onNext("");
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // The sizes are computed after the walk ends, and only then are the groups
                    // shown.
                    model.updateSizes(groups);
                    showGroups(groups);
                });
    }

    @Override
    public void copyFiles(List<File> files, String targetDir) {
        model.copiedSize = 0;
        // Both counters start at zero for each copy, and the total is the sum of the selected
        // files' lengths.
        model.totalSize = 0;
        for (File file : files) {
            model.totalSize += file.length();
        }
        Observable.create(new FileCopyTask(model, files, targetDir))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CopyObserver(model));
    }

    @Override
    public void deleteFiles(List<FileChildEntity> files) {
        // The task is given a null model, while the observer is given the model and the files to
        // remove from the view.
        Observable.create(new ChildFileDeleteTask(null, files)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VideoChatDeleteObserver(model, files));
    }
}
