package app.clean;

import com.solroto.clean.ui.main.bean.MusicInfoBean;

import java.io.File;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import java.util.ArrayList;
import java.util.List;

/**
 * Deletes the file behind each bean, keeps in the list only the beans whose file went, then emits
 * one empty string and completes.
 */
public class MusicDeleteTask implements ObservableOnSubscribe<String>{

    public final List<MusicInfoBean> musicFiles;

    public MusicDeleteTask(MusicManagePresenter presenter,List<MusicInfoBean> musicFiles){
        this.musicFiles = musicFiles;
    }


    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        List<MusicInfoBean> kept = new ArrayList<>();
        for (MusicInfoBean musicInfoBean : musicFiles) {
            File file = new File(musicInfoBean.path);
            // A file that is still there leaves the list, so the view keeps showing it.
            if (!file.delete() && file.exists()) {
                kept.add(musicInfoBean);
            }
        }
        musicFiles.removeAll(kept);
        emitter.onNext("");
        emitter.onComplete();
    }
}
