package wechat.clean.callbacks;

import com.solroto.clean.tool.wechat.bean.CleanWxChildInfo;

import java.io.File;
import java.util.List;

import j8.CleanItemInfo;
import ma.j_2;
import ma.k;
import xa.e_2;

/**
 * 删除子项文件的任务
 */
public class DeleteWxChildFilesTask implements k<String> {
    private final List files;

    public DeleteWxChildFilesTask(FileCleanPresenter presenter, List files) {
        this.files = files;
    }

    @Override
    public void b(j_2<String> emitter) throws Exception {
        for (CleanItemInfo item : (List<CleanItemInfo>) files) {
            if (item instanceof CleanWxChildInfo) {
                File file = ((CleanWxChildInfo) item).file;
                if (file != null) {
                    file.delete();
                }
            }
        }
        // A single empty string signals that the deletes are done.
        e_2.a_2<String> createEmitter = (e_2.a_2) emitter;
        createEmitter.h("");
        createEmitter.g();
    }
}
