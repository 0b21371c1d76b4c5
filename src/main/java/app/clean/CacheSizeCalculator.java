/*
 * Reports the total byte size of cached files whose paths are stored as string sets in the
 * "key_caches_files" preferences, with one getter each for the apk, music and video keys. Each
 * call reads its key again and sums File.length over the paths, so the result follows the current
 * preferences and disk.
 */
package app.clean;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import base.BasePresenter;
import util.AppUtils;

public class CacheSizeCalculator extends BasePresenter {

    public final RxAppCompatActivity                   activity;



    public CacheSizeCalculator(RxAppCompatActivity activity) {
        this.activity = activity;
    }

    public long getApkSize() {
        long size = 0;
        // A missing key yields the empty default set and a sum of 0. A path whose file is gone
        // adds 0, because File.length returns 0 for it. For example, paths of 1,000 and 2,500
        // bytes give 3,500.
        Set<String> stringSet = AppUtils.getNamedPrefs(activity, "key_caches_files")
                .getStringSet("key_caches_files_apk", new HashSet<>());
        for (String path : stringSet) {
            File file = new File(path);
            size += file.length();
        }
        return size;
    }

    public long getMusicSize() {
        long size = 0;
        Set<String> stringSet = AppUtils.getNamedPrefs(activity, "key_caches_files")
                .getStringSet("key_caches_files_music", new HashSet<>());
        for (String path : stringSet) {
            File file = new File(path);
            size += file.length();
        }
        return size;
    }


    public long getVideoSize() {
        long size = 0;
        Set<String> stringSet = AppUtils.getNamedPrefs(activity, "key_caches_files")
                .getStringSet("key_caches_files_video", new HashSet<>());
        for (String path : stringSet) {
            File file = new File(path);
            size += file.length();
        }
        return size;
    }

}
