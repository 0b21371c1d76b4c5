/*
 * Deletes the file of each CleanWxItemInfo and prunes the same list, so that it describes only
 * what was removed. It then emits one empty-string signal and completes.
 */
package wechat.clean.callbacks;

import com.solroto.clean.tool.wechat.bean.CleanWxItemInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 删除文件/音频的任务
 */
public class DeleteWxItemsTask implements ObservableOnSubscribe<String> {
    private final List files;

    public DeleteWxItemsTask(AudCleanPresenter presenter, List files) {
        this.files = files;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        // A file that is still there leaves the list, so the view keeps showing it.
        List<CleanWxItemInfo> kept = new ArrayList<>();
        for (CleanWxItemInfo entity : (List<CleanWxItemInfo>) files) {
            File file = entity.getFile();
            // An entry with a null file is never added to kept, so it stays in the list. A delete
            // that returns false is counted as removed when the file no longer exists.
            if (file != null && !file.delete() && file.exists()) {
                kept.add(entity);
            }
        }
        // This changes the caller's list in place, so the list must be mutable.
        // AudDeleteResultCallback later reads this same list.
        files.removeAll(kept);
        emitter.onNext("");
        emitter.onComplete();
    }
}
