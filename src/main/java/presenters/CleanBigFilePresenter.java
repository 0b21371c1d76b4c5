package presenters;

import android.os.Environment;

import com.solroto.clean.ui.main.bean.FileChildEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import base.BasePresenter;
import callback.ResultCallback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Finds the files of 10 MB and more in the shared storage and keeps their total size.
 */
public class CleanBigFilePresenter extends BasePresenter {
    /**
     * 10 MB is 10 * 1024 * 1024 = 10,485,760 bytes. A file of exactly this size counts.
     */
    public static final long BIG_FILE_SIZE = 10L * 1024 * 1024;

    /**
     * scan() never sets this; only delete() lowers it.
     */
    public long totalSize;

    /**
     * Scans on a worker thread; the callback gets the total size (a Long) first, then the files
     * largest first (a List), on the main thread.
     */
    public void scan(ResultCallback callback) {
        File root = Environment.getExternalStorageDirectory();
        Observable.create(emitter -> {
            List<FileChildEntity> files = new ArrayList<>();
            findBigFiles(root, files);
            // Sorted largest first. The total is a plain sum: files of 12 MB and 30 MB give 42 MB.
            Collections.sort(files, (a, b) -> Long.compare(b.size, a.size));
            long total = 0;
            for (FileChildEntity file : files) {
                total += file.size;
            }
            // One stream emits two types, a Long and then a List, so the callback must tell them
            // apart.
            emitter.onNext(total);
            emitter.onNext(files);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback::accept);
    }

    public void findBigFiles(File directory, List<FileChildEntity> files) {
        // listFiles() gives null for a directory that cannot be read. That directory is skipped,
        // not failed.
        File[] children = directory.listFiles();
        if (children == null) {
            return;
        }
        for (File file : children) {
            if (file.isDirectory()) {
                findBigFiles(file, files);
            } else if (file.length() >= BIG_FILE_SIZE) {
                FileChildEntity entity = new FileChildEntity();
                entity.name = file.getName();
                entity.path = file.getPath();
                entity.size = file.length();
                files.add(entity);
            }
        }
    }

    /**
     * Deletes the given files and takes their sizes off the total.
     */
    public void delete(List<FileChildEntity> files) {
        for (FileChildEntity file : files) {
            new File(file.path).delete();
            // The recorded size comes off whether or not delete() removed the file.
            totalSize -= file.size;
        }
    }
}
