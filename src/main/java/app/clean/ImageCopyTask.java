/*
 * Copies each source file into destPath under its own name, reporting overall progress as a whole
 * percent after every chunk written. Progress is measured against the presenter's totalBytes,
 * while copiedBytes on the same presenter grows across all files and must start at zero for the
 * batch. A failing file makes the task tell the view, delete the partial target, dispose the
 * presenter's stored subscription and stop without completing.
 */
package app.clean;

import com.solroto.clean.ui.main.fragment.WXImgSaveListFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

public class ImageCopyTask implements io.reactivex.ObservableOnSubscribe<Integer> {

    public final ImageScanPresenter presenter;
    public final List<File> files;
    public final String destPath;

    public ImageCopyTask(ImageScanPresenter presenter,List<File> files,String destPath){
        this.presenter = presenter;
        this.files = files;
        this.destPath = destPath;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<Integer> emitter) throws Exception {
        for (File src : files) {
            // A file with the same name already in destPath is overwritten, since FileOutputStream
            // truncates it.
            File dst = new File(destPath, src.getName());
            FileInputStream input = null;
            FileOutputStream output = null;
            try {
                input = new FileInputStream(src);
                output = new FileOutputStream(dst);
                byte[] buffer = new byte[1024];
                int bytesRead;
                while ((bytesRead = input.read(buffer)) > 0) {
                    output.write(buffer, 0, bytesRead);
                    presenter.copiedBytes += bytesRead;
                    // Example: 512 copied of 2048 total gives 25; totalBytes must be set first,
                    // because with 0 the float result is infinity and the cast yields
                    // Integer.MAX_VALUE.
                    int progress = (int) (presenter.copiedBytes * 1.0f / presenter.totalBytes * 100);
                    emitter.onNext(progress);
                }
            } catch (Exception e) {
                ((WXImgSaveListFragment) presenter.view).onCopyFailed();
                // The copy stops at a failed file, whose part is deleted, so the gallery gets none
                // of it.
                if (output != null) {
                    dst.delete();
                }
                if(presenter.disposable != null){
                    presenter.disposable.dispose();
                }
                return;
            } finally {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
                ((WXImgSaveListFragment) presenter.view).scanCopiedFile(dst);
            }
        }
        emitter.onComplete();
    }
}
