package wechat.clean.callbacks;

import com.solroto.clean.ui.main.bean.FileChildEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 删除文件的任务
 */
public class DeleteFilesTask implements ObservableOnSubscribe<String> {
    private final List files;

    public DeleteFilesTask(PellaNiaPresenter presenter, List files) {
        this.files = files;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        // Each entry is cast to FileChildEntity, so a list of any other type fails here. A file
        // that is still there leaves the list, so the view keeps showing it.
        List<FileChildEntity> kept = new ArrayList<>();
        for (FileChildEntity entity : (List<FileChildEntity>) files) {
            File file = new File(entity.path);
            if (!file.delete() && file.exists()) {
                kept.add(entity);
            }
        }
        files.removeAll(kept);
        // One empty string is emitted after every delete has been tried, then the stream
        // completes.
        emitter.onNext("");
        emitter.onComplete();
    }
}
