package wechat.clean.callbacks;

import android.content.Context;

import com.solroto.clean.tool.wechat.bean.CleanWxItemInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import base.BasePresenter;
import clean.callbacks.CleanCallback;
import h6.CacheScanner;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the chat app's clean home. Its picture groups are the folders image2 (chat),
 * image and sns (caches); its video groups video (chat), sns_ad_landingpages and draft (caches);
 * each looked for under tencent/MicroMsg and its account folders.
 */
public class HomeCleanPresenter extends BasePresenter {
    public final Context context;
    /**
     * Each list first holds a group's folders, then, after prepareFiles, the files under them.
     */
    public List<File> imgFiles = new ArrayList<>();
    public List<File> imgCacheFiles = new ArrayList<>();
    public List<File> imgTempFiles = new ArrayList<>();
    public List<File> videoFiles = new ArrayList<>();
    public List<File> videoCacheFiles = new ArrayList<>();
    public List<File> videoTempFiles = new ArrayList<>();

    public HomeCleanPresenter(Context context) {
        this.context = context;
    }

    /**
     * Scans the caches, then measures the six groups on the worker thread and caches their sizes.
     */
    public void loadSizes() {
        // The folders are fetched on the calling thread, before the scan. Each list is replaced,
        // not added to.
        imgFiles = CacheScanner.folders("image2");
        imgCacheFiles = CacheScanner.folders("image");
        imgTempFiles = CacheScanner.folders("sns");
        videoFiles = CacheScanner.folders("video");
        videoCacheFiles = CacheScanner.folders("sns_ad_landingpages");
        videoTempFiles = CacheScanner.folders("draft");
        // There is no observeOn here, so HomeSizeLoadCallback runs on the emitting thread, not the
        // main thread.
        Observable.create((ObservableOnSubscribe<Long>) emitter -> CacheScanner.scan(new TotalSizeCallback(this, emitter)))
                .subscribeOn(Schedulers.io())
                .subscribe(new HomeSizeLoadCallback(this));
    }

    /**
     * Puts the files under the group's folders in place of the folders.
     */
    public void prepareFiles(List<File> files) {
        // Copied first, because the same list is cleared and then filled with files.
        List<File> folders = new ArrayList<>(files);
        files.clear();
        for (File folder : folders) {
            CacheScanner.listFiles(folder, files);
        }
    }

    /**
     * Sums File.length. A folder adds its own length, not its contents, so call this after
     * prepareFiles. A missing file adds 0.
     */
    public long calculateSize(List<File> files) {
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        return size;
    }

    /**
     * Deletes the checked cache files and reports the bytes they held.
     */
    public void deleteFiles(List<CleanWxItemInfo> files) {
        // Deletion runs on the io scheduler; HomeDeleteResultCallback gets the result on the main
        // thread.
        Observable.create(new CleanCallback(files, 0)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HomeDeleteResultCallback(this));
    }
}
