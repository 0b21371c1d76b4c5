/*
 * Lists pictures saved from the chat app in date groups and copies or deletes the checked ones. An
 * ImageScanPresenter walks its rootPath on an io thread. Back on the main thread, the group sizes
 * are updated and the groups are shown. A copy first resets the presenter's byte counters and sums
 * the selected files' lengths, then runs ImageCopyTask. A delete runs ChildFileDeleteTask, and
 * each of the two is followed by its own observer.
 */
package com.solroto.clean.ui.main.fragment;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.io.File;
import java.util.List;

import app.clean.ChildFileDeleteTask;
import app.clean.ImageCopyObserver;
import app.clean.ImageCopyTask;
import app.clean.ImageDeleteObserver;
import app.clean.ImageScanPresenter;
import h6.CacheScanner;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The pictures saved from the chat app (mmexport*.jpg/png) by date.
 */
public class WXImgSaveListFragment extends WXListFragment {
    /**
     * Shared by the scan, copy and delete: it holds titles and the copiedBytes and totalBytes
     * counters.
     */
    public final ImageScanPresenter presenter = new ImageScanPresenter();

    @Override
    public void loadFiles() {
        presenter.attach(this);
        // This presenter keeps its groups in titles, and they must be set before scanDirectory
        // fills them.
        presenter.titles = CacheScanner.dateGroups();
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            presenter.scanDirectory(presenter.rootPath);
            // A single empty item marks the end of the walk.
            emitter.onNext("");
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // The group sizes are computed after the walk and before the groups are shown,
                    // so each header shows its total.
                    presenter.updateTitleSizes(presenter.titles);
                    updateImgSaveList(presenter.titles);
                });
    }

    public void updateImgSaveList(List<FileTitleEntity> titles) {
        showGroups(titles);
    }

    @Override
    public void copyFiles(List<File> files, String targetDir) {
        // Both counters are cleared on each copy so a new copy's progress does not start from the
        // last one's bytes.
        presenter.copiedBytes = 0;
        presenter.totalBytes = 0;
        for (File file : files) {
            // totalBytes is the sum of the file lengths before any copying, the base for the
            // progress; for example, 3 MB and 1 MB give 4 MB.
            presenter.totalBytes += file.length();
        }
        Observable.create(new ImageCopyTask(presenter, files, targetDir))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImageCopyObserver(presenter));
    }

    @Override
    public void deleteFiles(List<FileChildEntity> files) {
        // The files are given to both the task and the observer, so the same list is deleted and
        // then removed from the view.
        Observable.create(new ChildFileDeleteTask(presenter, files))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImageDeleteObserver(presenter, files));
    }
}
