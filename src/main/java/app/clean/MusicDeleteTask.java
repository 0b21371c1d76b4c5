package app.clean;

import com.solroto.clean.ui.main.bean.MusciInfoBean;

import java.io.File;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import java.util.List;

/**
 * Deletes the file behind each bean, then emits one empty string and completes.
 */
public class MusicDeleteTask implements ObservableOnSubscribe<String>{

    public final List<MusciInfoBean> musicFiles;

    public MusicDeleteTask(MusicManagePresenter presenter,List<MusciInfoBean> musicFiles){
        this.musicFiles = musicFiles;
    }


    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        for (MusciInfoBean musicInfoBean : musicFiles) {
            File file = new File(musicInfoBean.path);
            // A failed delete returns false, which is ignored, so the signal is sent either way.
            file.delete();
        }
        emitter.onNext("");
        emitter.onComplete();
    }
}
