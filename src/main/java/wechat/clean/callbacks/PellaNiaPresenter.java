/*
 * Lists the files found under every folder of one given name, grouped by date, and copies or
 * deletes chosen files on the io scheduler. Results are handed to callbacks on the main thread.
 * loadFiles publishes the date groups in chatFiles at once and fills those same group objects in
 * the background. copyFiles stores the pending files and chains a size-summing task before the
 * copy task. That copy task starts from the two counters that prepareTotalSize resets.
 */
package wechat.clean.callbacks;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import base.BasePresenter;
import h6.CacheScanner;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of a chat-app file list (WXFileFragment): the files under one folder name of
 * tencent/MicroMsg and its account folders, by date; their copy with progress, and their delete.
 */
public class PellaNiaPresenter extends BasePresenter {
    public final String folder;
    public List<FileTitleEntity> chatFiles = new ArrayList<>();
    public List<File> pendingFiles = new ArrayList<>();
    public long totalSize;
    public long copiedSize;

    public PellaNiaPresenter(String folder) {
        this.folder = folder;
    }

    public void loadFiles() {
        List<FileTitleEntity> groups = CacheScanner.dateGroups();
        // Assigned before the scan starts, so chatFiles and the scan refer to the same group list.
        chatFiles = groups;
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            for (File dir : CacheScanner.folders(folder)) {
                // Each folder is expanded into a fresh list of its files, and every file is added
                // to its date group.
                for (File file : CacheScanner.listFiles(dir, new ArrayList<>())) {
                    CacheScanner.addByDate(groups, file, 0);
                }
            }
            // One item is emitted, and only after all folders have been walked, so the subscriber
            // runs once the groups are filled.
            emitter.onNext("");
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpdateImgChatCallback(this));
    }

    public void prepareChatFiles(List<FileTitleEntity> groups) {
        CacheScanner.updateSizes(groups);
    }

    /**
     * Starts a copy: nothing copied yet, of the files' summed size.
     */
    public void prepareTotalSize(List<File> files) {
        // Both counters restart at zero, so one copy's totals do not add onto the previous one's.
        // For example, files of 300 and 700 bytes give totalSize 1000 and copiedSize 0.
        copiedSize = 0;
        totalSize = 0;
        for (File file : files) {
            totalSize += file.length();
        }
    }

    public void copyFiles(List<File> files, String targetDir) {
        pendingFiles = files;
        // flatMap creates the copy observable only when PrepareTotalSizeTask emits an item, so the
        // total is set before the copy starts. subscribeOn runs both tasks on the io scheduler.
        Observable.create(new PrepareTotalSizeTask(this))
                .flatMap(prepared -> Observable.create(new CopyFilesTask(this, files, targetDir)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CopySuccessCallback(this));
    }

    public void deleteFiles(List<FileChildEntity> files) {
        Observable.create(new DeleteFilesTask(this, files))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpdateDelFileViewCallback(this, files));
    }
}
