/*
 * Lazily created singleton that shows app or APK icons in ImageViews. load tags the view with its
 * path, then serves a cached bitmap at once or submits an IconLoadTask to TaskExecutor. The
 * handler applies a finished result only when the view's tag still equals that path, so a view
 * reused for another path is not overwritten.
 */
package app.bridedex;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import cn.opip.tool.R;

public class IconLoader {
    public static IconLoader instance;
    public Handler handler;
    /**
     * Keyed by path; created on the first load call.
     */
    public LruCache<Object, Object> cache;

    public static class LoadResult {
        public Bitmap bitmap;
        public String path;
        public ImageView view;

        public LoadResult() {
        }
    }

    public static IconLoader getInstance() {
        if (instance == null) {
            synchronized (IconLoader.class) {
                if (instance == null) {
                    instance = new IconLoader();
                }
            }
        }
        return instance;
    }

    public void load(String apkPath, ImageView apkImg) {
        if (cache == null) {
            // LruCache without sizeOf counts entries, so at most 50 bitmaps are held.
            cache = new LruCache<>(50);
        }
        if (TextUtils.isEmpty(apkPath)) {
            // No path means the default icon and no cache or background work; the cleared tag
            // drops a result still pending for the view's previous path.
            apkImg.setTag(null);
            apkImg.setImageResource(R.drawable.clean_icon_apk);
            return;
        }
        apkImg.setTag(apkPath);
        if (this.handler == null) {
            // The no-argument Handler binds to the calling thread's looper, so the first load must
            // run on a thread that has one, normally the main thread.
            this.handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    LoadResult loadResult = (LoadResult) msg.obj;
                    Bitmap bitmap = loadResult.bitmap;
                    ImageView view = loadResult.view;
                    String path = loadResult.path;
                    if (view.getTag() != null && view.getTag().toString().equals(path)) {
                        if (bitmap != null) {
                            view.setImageBitmap(bitmap);
                        } else {
                            view.setImageResource(R.drawable.clean_icon_apk);
                        }
                    }
                }
            };
        }
        Bitmap saved = apkPath == null ? null : (Bitmap) cache.get(apkPath);
        if (saved != null) {
            apkImg.setImageBitmap(saved);
        } else {
            TaskExecutor.execute(new IconLoadTask(this, apkPath, apkImg));
        }
    }
}
