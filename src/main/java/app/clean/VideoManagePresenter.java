package app.clean;

import android.os.Environment;

import base.BasePresenter;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import h6.CacheScanner;

/**
 * Finds the videos of the shared storage and sorts them into four date groups held in titles:
 * index 0 today, 1 yesterday, 2 this month, 3 older.
 */
public class VideoManagePresenter extends BasePresenter {

    /**
     * scan replaces this list as a whole on the main thread, so read it again after a scan rather
     * than keeping the old reference.
     */
    public List<FileTitleEntity> titles = new ArrayList<>();

    /**
     * The number of groups follows names. Scanning expects four, in the order today, yesterday,
     * this month, older.
     */
    public void setGroupNames(String[] names) {
        titles.clear();
        for (String name : names) {
            titles.add(new FileTitleEntity(name));
        }
    }

    public boolean isWanted(String name) {
        // Only .mp4 in any letter case matches, so "CLIP.MP4" counts; other video formats are
        // skipped.
        return name.toLowerCase().endsWith(".mp4");
    }

    /**
     * Scans the shared storage on a worker thread into new groups, which take the place of titles
     * on the main thread; then emits one empty string and completes there.
     */
    public Observable<String> scan() {
        String rootPath = Environment.getExternalStorageDirectory().getPath();
        // The worker thread fills fresh copies of the groups, named but empty, so the lists on
        // screen never change during the scan.
        List<FileTitleEntity> found = new ArrayList<>();
        for (FileTitleEntity title : titles) {
            found.add(new FileTitleEntity(title.title));
        }
        return Observable.<String>create(emitter -> {
            scanDirectory(rootPath, found);
            emitter.onNext("");
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(s -> {
            // The swap happens on the main thread, where the screen reads titles.
            titles = found;
            updateTitleSizes();
        });
    }

    public final void scanDirectory(String path, List<FileTitleEntity> titles) {
        File[] files = new File(path).listFiles();
        // listFiles gives null for a path that is not a readable directory; such paths are
        // skipped.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scanDirectory(file.getPath(), titles);
            } else if (isWanted(file.getName())) {
                CacheScanner.addByDate(titles, file, 0);
            }
        }
    }

    //更新文件夹大小
    public void updateTitleSizes() {
        CacheScanner.updateSizes(titles);
    }

    /**
     * Deletes the selected files and drops those that went from their groups.
     */
    public void deleteSelected() {
        for (FileTitleEntity title : titles) {
            Iterator<FileChildEntity> iterator = title.lists.iterator();
            while (iterator.hasNext()) {
                FileChildEntity child = iterator.next();
                File file = new File(child.path);
                // A file counts as gone when delete succeeds or when it no longer exists. A failed
                // delete keeps the entry and its selection.
                if (child.isSelect && (file.delete() || !file.exists())) {
                    iterator.remove();
                }
            }
            // The group's selection is cleared even when some of its files stay.
            title.isSelect = false;
        }
        updateTitleSizes();
    }

    /**
     * Every file of every group, in group order.
     */
    public List<FileChildEntity> allFiles() {
        List<FileChildEntity> files = new ArrayList<>();
        for (FileTitleEntity title : titles) {
            files.addAll(title.lists);
        }
        return files;
    }
}
