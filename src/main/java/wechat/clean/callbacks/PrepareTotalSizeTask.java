/*
 * Runs presenter.prepareTotalSize on the pending files on whatever thread subscribes, then emits
 * one empty-string signal and completes.
 */
package wechat.clean.callbacks;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 文件总大小任务
 */
public class PrepareTotalSizeTask implements ObservableOnSubscribe<String> {
    private final PellaNiaPresenter presenter;

    public PrepareTotalSizeTask(PellaNiaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        presenter.prepareTotalSize(presenter.pendingFiles);
        emitter.onNext("");
        emitter.onComplete();
    }
}
