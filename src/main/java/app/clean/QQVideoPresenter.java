/*
 * Collects .mp4 files under the QQ folder, recursing into subfolders, and adds each one to the
 * date groups. Group sizes are recomputed separately through updateSizes.
 */
package app.clean;

import android.os.Environment;

import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import base.BasePresenter;
import h6.CacheScanner;

/**
 * The QQ video list's presenter: the .mp4 files under tencent/MobileQQ in the four date groups.
 */
public class QQVideoPresenter extends BasePresenter {

    /**
     * Computed once per presenter from the shared storage root.
     */
    public String rootPath = Environment.getExternalStorageDirectory().getPath() + "/tencent/MobileQQ";
    public List<FileTitleEntity> groups = new ArrayList<>();

    public final void scanDirectory(String path) {
        File[] files = new File(path).listFiles();
        // listFiles returns null for a missing or unreadable folder, which ends that branch.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scanDirectory(path + '/' + file.getName());
            } else if (file.getName().endsWith(".mp4")) {
                // Matching is case-sensitive, so files ending in ".MP4" are not added.
                CacheScanner.addByDate(groups, file, 1);
            }
        }
    }

    public void updateSizes(List<FileTitleEntity> groups) {
        CacheScanner.updateSizes(groups);
    }
}
