package wechat.clean.callbacks;

import com.solroto.clean.ui.main.bean.FileChildEntity;

import java.io.File;
import java.util.List;

import ma.j_2;
import ma.k;
import xa.e_2;

/**
 * 删除文件的任务
 */
public class DeleteFilesTask implements k<String> {
    private final List files;

    public DeleteFilesTask(PellaNiaPresenter presenter, List files) {
        this.files = files;
    }

    @Override
    public void b(j_2<String> emitter) throws Exception {
        // Each entry is cast to FileChildEntity, so a list of any other type fails here. The
        // boolean result of delete is ignored.
        for (FileChildEntity entity : (List<FileChildEntity>) files) {
            new File(entity.path).delete();
        }
        // One empty string is emitted after every delete has been tried, then the stream
        // completes.
        e_2.a_2<String> createEmitter = (e_2.a_2) emitter;
        createEmitter.h("");
        createEmitter.g();
    }
}
