/*
 * Deletes the files behind a list of CleanItemInfo entries, then sends one empty-string signal and
 * completes. Only CleanWxChildInfo entries that have a non-null file are touched.
 */
package wechat.clean.callbacks;

import com.solroto.clean.tool.wechat.bean.CleanWxChildInfo;

import java.io.File;
import java.util.List;

import j8.CleanItemInfo;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 删除子项文件的任务
 */
public class DeleteWxChildFilesTask implements ObservableOnSubscribe<String> {
    private final List files;

    public DeleteWxChildFilesTask(FileCleanPresenter presenter, List files) {
        this.files = files;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        // Entries of other CleanItemInfo types are passed over. A failed delete is not reported,
        // and the list itself is never changed.
        for (CleanItemInfo item : (List<CleanItemInfo>) files) {
            if (item instanceof CleanWxChildInfo) {
                File file = ((CleanWxChildInfo) item).file;
                if (file != null) {
                    file.delete();
                }
            }
        }
        emitter.onNext("");
        emitter.onComplete();
    }
}
