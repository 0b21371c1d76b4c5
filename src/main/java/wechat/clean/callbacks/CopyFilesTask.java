/*
 * Copies a list of files into one target directory and reports progress as an RxJava stream of
 * percentages. Each file is streamed 1 KB at a time to a file with the same name. The copied byte
 * count is added to the presenter's shared copiedSize and measured against its totalSize. An
 * IOException makes the task tell the WXFileFragment and stop.
 */
package wechat.clean.callbacks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import com.solroto.clean.tool.wechat.fragment.WXFileFragment;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 将文件拷贝到目标文件夹下的任务
 */
public class CopyFilesTask implements ObservableOnSubscribe<Integer> {
    private final PellaNiaPresenter presenter;
    private final List files;
    private final String targetDir;

    public CopyFilesTask(PellaNiaPresenter presenter, List files, String targetDir) {
        this.presenter = presenter;
        this.files = files;
        this.targetDir = targetDir;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
        // Every entry must be a java.io.File, or this cast fails at the first element.
        for (File file : (List<File>) files) {
            // The destination keeps the source name. FileOutputStream truncates any existing file
            // with that name, so it is overwritten.
            File destination = new File(targetDir, file.getName());

            // Try-with-resources closes both streams even when a read or write throws.
            try (
                InputStream in = new FileInputStream(file);
                OutputStream out = new FileOutputStream(destination)) {
                byte[] buffer = new byte[1024];
                int length;

                //copy the file content in bytes 
                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                    // copiedSize grows across all files and is never reset here. For example, 512
                    // bytes copied of a 2048-byte total gives 25. If totalSize is zero, the
                    // division is not finite and the cast gives an unusable percent.
                    int percent = (int) ((presenter.copiedSize += length) * 1.0f / presenter.totalSize * 100.0f);
                    // 通知 进度更新
                    emitter.onNext(percent);
                }
            } catch (IOException e) {
                // The screen hears of a failed file, and the copy stops there.
                e.printStackTrace();
                ((WXFileFragment) presenter.view).onCopyFailed();
                // Leaving without onComplete or onError means the observer's onComplete is never
                // reached for this run.
                return;
            }
        }
        emitter.onComplete();
    }
}
