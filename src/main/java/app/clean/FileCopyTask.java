/*
 * Copies each File in images into pictureDirectory under the same name, emitting progress after
 * every 1 KB chunk as a whole percentage. The copied and total byte counts live on the shared
 * model, and CopyObserver stores the subscription there so a failure can dispose it. The task
 * completes after the last file, and it stops at the first failure after reporting it to the view.
 */
package app.clean;

import com.solroto.clean.ui.main.fragment.WXVideoChatFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class FileCopyTask implements ObservableOnSubscribe<Integer> {


    public final WeChatFileModel weChatFileModel;
    public final List             images;
    public final String           pictureDirectory;

    public FileCopyTask(WeChatFileModel weChatFileModel, List images, String pictureDirectory) {

        this.weChatFileModel  = weChatFileModel;
        this.images  = images;
        this.pictureDirectory  = pictureDirectory;
    }


    @Override public void subscribe(final ObservableEmitter<Integer> emitter) throws Exception {
        for (Object image : images) {
            // Elements must be Files. Any other element throws here, outside the try.
            File fromFile = (File) image;
            // An existing file of that name is overwritten, because FileOutputStream truncates it.
            final File toFile = new File(pictureDirectory, fromFile.getName());
            FileInputStream fis = null;
            FileOutputStream fos = null;
            try {
                fis = new FileInputStream(fromFile);
                fos = new FileOutputStream(toFile);
                byte[] buf = new byte[1024];
                int len = 0;
                while ((len = fis.read(buf)) > 0) {
                    fos.write(buf, 0, len);
                    weChatFileModel.copiedSize += len;
                    // copiedSize is not reset here and grows across all files, so the percentage
                    // covers the whole batch. For example, totalSize 4096 and copiedSize 1024 give
                    // 0.25 × 100 = 25.
                    int progress = (int)(weChatFileModel.copiedSize * 1.000f / weChatFileModel.totalSize * 100f);
                    emitter.onNext(progress);
                }
            } catch (Exception e) {
                ((WXVideoChatFragment) weChatFileModel.view).onCopyFailed();
                // After reporting failure, the subscription set in the observer is disposed to
                // stop further delivery, and the copy stops at the failed file, whose part is
                // deleted.
                if (fos != null) {
                    toFile.delete();
                }
                Disposable disposable = weChatFileModel.disposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                return;
            } finally {
                // The finally block runs even after the return in catch. So the streams close and
                // scanCopiedFile is called for every file reached, including the one that failed.
                if (fis != null) {
                    fis.close();
                }
                if (fos != null) {
                    fos.close();
                }
                ((WXVideoChatFragment) weChatFileModel.view).scanCopiedFile(toFile);
            }
        }
        emitter.onComplete();
    }
}
