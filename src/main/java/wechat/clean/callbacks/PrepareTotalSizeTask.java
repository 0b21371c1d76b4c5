package wechat.clean.callbacks;

import ma.j_2;
import ma.k;
import xa.e_2;

/**
 * 文件总大小任务
 */
public class PrepareTotalSizeTask implements k<String> {
    private final PellaNiaPresenter presenter;

    public PrepareTotalSizeTask(PellaNiaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void b(j_2<String> emitter) throws Exception {
        // Runs before anything is emitted, so subscribers see a settled total.
        presenter.prepareTotalSize(presenter.pendingFiles);
        e_2.a_2<String> createEmitter = (e_2.a_2) emitter;
        createEmitter.h("");
        createEmitter.g();
    }
}
