/*
 * Holds shared state for the file screens: the scan root under external storage, the grouped file
 * lists, the copy subscription and the copy byte counters. FileCopyTask adds to copiedSize and
 * divides it by totalSize, and CopyObserver sets disposable.
 */
package app.clean;

import android.os.Environment;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.util.ArrayList;
import java.util.List;

import base.BasePresenter;
import io.reactivex.disposables.Disposable;

public class WeChatFileModel extends BasePresenter {

    public String rootPath = Environment.getExternalStorageDirectory().getPath() + "/tencent/MicroMsg";


    public List<FileTitleEntity>  groups     = new ArrayList<>();
    public Disposable disposable;
    public int                    totalSize  = 0;
    public int                    copiedSize = 0;

    public WeChatFileModel() {
        new ArrayList<>();
    }

    /**
     * A null or empty list returns at once. Otherwise each group's size becomes the sum of its
     * children's sizes, which is 0 for an empty group.
     */
    public void updateSizes(List<FileTitleEntity> groups) {
        if (groups == null || groups.size() == 0) {
            return;
        }
        for (FileTitleEntity fileTitleEntity : groups) {
            long size = 0;

            for (FileChildEntity fileChildEntity : fileTitleEntity.lists) {
                size += fileChildEntity.size;
            }
            fileTitleEntity.size = size;
        }
    }

}
