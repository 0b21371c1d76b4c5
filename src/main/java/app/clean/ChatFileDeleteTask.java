/*
 * Deletes the file at each entity's path in turn, then emits one empty string and completes, so a
 * subscriber learns only that the batch ended, not which deletes succeeded.
 */
package app.clean;

import com.solroto.clean.ui.main.bean.FileChildEntity;

import java.io.File;
import java.util.List;

public class ChatFileDeleteTask implements io.reactivex.ObservableOnSubscribe<String> {

    public final List<FileChildEntity> files;

    public ChatFileDeleteTask(WxCameraVideoScanner presenter,List<FileChildEntity> files){
        this.files = files;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<String> emitter) throws Exception {
        for (FileChildEntity childEntity : files) {
            File file = new File(childEntity.path);
            file.delete();
        }
        // The string carries nothing; it only marks the end of the batch for onNext listeners.
        emitter.onNext("");
        emitter.onComplete();
    }
}
