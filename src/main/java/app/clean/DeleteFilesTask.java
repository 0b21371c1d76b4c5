package app.clean;

import com.solroto.clean.ui.main.bean.FileChildEntity;

import java.io.File;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Deletes each selected file, then emits once so the observer can update the view.
 */
public class DeleteFilesTask implements ObservableOnSubscribe<String> {

    public final List<FileChildEntity> selectedList;

    public DeleteFilesTask(
            WXImgCameraPresenter presenter, List<FileChildEntity> selectedList) {
        this.selectedList = selectedList;
    }

    @Override public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        for (FileChildEntity childEntity : selectedList) {
            File file = new File(childEntity.path);
            // The delete result is ignored, so files that fail to delete still count as processed.
            file.delete();
        }
        ObservableEmitter<String> createEmitter = emitter;
        // Emitted only after every file in the list has been attempted.
        createEmitter.onNext("");
        createEmitter.onComplete();
    }
}
