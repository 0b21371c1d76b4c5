package app.clean;

import android.os.Environment;

import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import base.BasePresenter;
import h6.CacheScanner;

/**
 * Presenter of the chat app's camera pictures: finds the wx_camera jpg and png files under
 * tencent/MicroMsg and sorts them into four date groups.
 */
public class WXImgCameraPresenter extends BasePresenter {

    /**
     * The path is fixed when the presenter is made.
     */
    public String rootPath = Environment.getExternalStorageDirectory().getPath() + "/tencent/MicroMsg";
    /**
     * Must hold four groups before scanDirectory runs: today, yesterday, this month, older.
     */
    public List<FileTitleEntity> groups = new ArrayList<>();

    public final void scanDirectory(String path) {
        File[] files = new File(path).listFiles();
        // A missing or unreadable MicroMsg folder gives null and ends the scan with no files.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Subfolders are walked. Files match only when they start with "wx_camera" and end in
            // lower-case ".jpg" or ".png", so "wx_camera_1.JPG" is skipped.
            if (file.isDirectory()) {
                scanDirectory(path + "/" + file.getName());
            } else if (file.getName().startsWith("wx_camera")
                    && (file.getName().endsWith(".jpg") || file.getName().endsWith(".png"))) {
                CacheScanner.addByDate(groups, file, 0);
            }
        }
    }

    public void updateSizes(List<FileTitleEntity> groups) {
        CacheScanner.updateSizes(groups);
    }
}
