package app.clean;

import com.solroto.clean.ui.main.bean.FileChildEntity;

import java.io.File;
import java.util.List;

/**
 * Deletes each entity's file, then emits one empty string and completes.
 */
public class ChildFileDeleteTask implements ma.k<String>{

    public final List<FileChildEntity> files;

    public ChildFileDeleteTask(ImageScanPresenter presenter,List<FileChildEntity> files){
        this.files = files;
    }

    @Override
    public void b(ma.j_2<String> emitter) throws Exception {
        for (FileChildEntity childEntity : files) {
            File file = new File(childEntity.path);
            // A false result from delete is ignored.
            file.delete();
        }
        ((xa.e_2.a_2<String>) emitter).h("");
        ((xa.e_2.a_2<String>) emitter).g();
    }
}
