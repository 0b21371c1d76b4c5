/*
 * Walks a directory tree under external storage, sorting .jpg and .png files whose names start
 * with mmexport into four date buckets held in titles, and totals each bucket's bytes. Scanning
 * only appends, so titles must already hold at least four FileTitleEntity entries, and a second
 * scan of the same tree lists each file twice. The byte counters and disposable are shared state
 * for a copy task and its observer.
 */
package app.clean;

import android.os.Environment;

import app.bridedex.DateUtils;
import base.BasePresenter;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageScanPresenter extends BasePresenter {

    //扫描的根目录
    public String rootPath;
    public List<FileTitleEntity> titles = new ArrayList<>();
    /**
     * Held as int, so byte counts past Integer.MAX_VALUE wrap to negative.
     */
    public int totalBytes = 0; // 总共需要复制的字节数
    public int copiedBytes = 0; // 已经复制的字节数
    /**
     * Set by ImageCopyObserver.onSubscribe and disposed by ImageCopyTask when a copy fails.
     */
    public io.reactivex.disposables.Disposable disposable;

    public ImageScanPresenter() {
        rootPath = Environment.getExternalStorageDirectory().getPath() + "/tencent/MicroMsg";
    }

    public final void scanDirectory(String path) {
        File directory = new File(path);
        if (directory.isDirectory()) {
            File[] files = directory.listFiles();
            // listFiles returns null when the directory can't be read, which skips it.
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        scanDirectory(path + "/" + file.getName());
                    } else {
                        // 在此处处理扫描到的图片文件
                        if (file.getName().endsWith(".jpg") || file.getName().endsWith(".png")) {
                            FileChildEntity childEntity = new FileChildEntity();
                            childEntity.name = file.getName();
                            childEntity.path = file.getPath();
                            childEntity.size = file.length();
                            // The first matching check wins, so a file passing both isYesterday
                            // and isSameMonth goes only to index 1; names without the mmexport
                            // prefix go into no bucket.
                            if(file.getName().startsWith("mmexport") && DateUtils.isSameDay(System.currentTimeMillis(),file.lastModified())){ //今天
                                titles.get(0).lists.add(childEntity);
                            }else if(file.getName().startsWith("mmexport") && DateUtils.isYesterday(file.lastModified())){
                                titles.get(1).lists.add(childEntity);
                            }else if(file.getName().startsWith("mmexport") && DateUtils.isSameMonth(System.currentTimeMillis(),file.lastModified())){//本月
                                titles.get(2).lists.add(childEntity);
                            }else if(file.getName().startsWith("mmexport")){
                                titles.get(3).lists.add(childEntity);
                            }
                        }
                    }
                }
            }
        }
    }


    //更新文件夹大小
    public void updateTitleSizes(List<FileTitleEntity> titles) {
        // Null or empty input returns with nothing changed.
        if(titles == null || titles.size() == 0){
            return;
        }
        for (FileTitleEntity title : titles) {
            long totalSize = 0;
            for (FileChildEntity file : title.lists) {
                totalSize += file.size;
            }
            // Each size is recomputed from scratch; children of 100 and 250 bytes give 350.
            title.size = totalSize;
        }
    }
}
