package app.clean;

import com.solroto.clean.ui.main.bean.FileChildEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Deletes each selected file, keeps in the list only the files that went, then emits once so the
 * observer can update the view.
 */
public class DeleteFilesTask implements ObservableOnSubscribe<String> {

    public final List<FileChildEntity> selectedList;

    public DeleteFilesTask(
            WXImgCameraPresenter presenter, List<FileChildEntity> selectedList) {
        this.selectedList = selectedList;
    }

    @Override public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        List<FileChildEntity> kept = new ArrayList<>();
        for (FileChildEntity childEntity : selectedList) {
            File file = new File(childEntity.path);
            // A file that is still there leaves the list, so the view keeps showing it.
            if (!file.delete() && file.exists()) {
                kept.add(childEntity);
            }
        }
        selectedList.removeAll(kept);
        // Emitted only after every file in the list has been attempted.
        emitter.onNext("");
        emitter.onComplete();
    }
}
