package wechat.clean.callbacks;

import com.solroto.clean.tool.wechat.bean.CleanWxItemInfo;

import java.io.File;
import java.util.List;

import ma.j_2;
import ma.k;
import xa.e_2;

/**
 * 删除文件/音频的任务
 */
public class DeleteWxItemsTask implements k<String> {
    private final List files;

    public DeleteWxItemsTask(AudCleanPresenter presenter, List files) {
        this.files = files;
    }

    @Override
    public void b(j_2<String> emitter) throws Exception {
        for (CleanWxItemInfo entity : (List<CleanWxItemInfo>) files) {
            File file = entity.getFile();
            if (file != null) {
                file.delete();
            }
        }
        // Emits exactly once, after the whole loop.
        e_2.a_2<String> createEmitter = (e_2.a_2) emitter;
        createEmitter.h("");
        createEmitter.g();
    }
}
