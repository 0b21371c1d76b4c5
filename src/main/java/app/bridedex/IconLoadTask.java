/*
 * Background job submitted by IconLoader: resolves an icon for a path, falls back to a bundled
 * bitmap, stores the result in the loader's cache and posts it to the loader's handler for the UI
 * thread. A path ending in .apk is parsed as an archive file; any other path is taken as an
 * installed package name.
 */
package app.bridedex;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.opip.tool.R;

import java.util.Objects;

import app.bridge.AppContextHolder;

public class IconLoadTask implements Runnable {
    public final String path;
    public final IconLoader loader;
    public final ImageView view;

    public IconLoadTask(IconLoader loader, String path, ImageView view) {
        this.loader = loader;
        this.path = path;
        this.view = view;
    }

    @Override
    public void run() {
        String path = this.path;
        Drawable drawable = null;
        if (!TextUtils.isEmpty(path)) {
            if (path.endsWith(".apk")) {
                PackageInfo packageArchiveInfo = AppContextHolder.getContext().getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
                if (packageArchiveInfo != null) {
                    ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
                    // Without both source paths set to the file, loadIcon has no APK to read
                    // resources from for an archive that is not installed.
                    applicationInfo.sourceDir = path;
                    applicationInfo.publicSourceDir = path;
                    try {
                        drawable = applicationInfo.loadIcon(AppContextHolder.getContext().getPackageManager());
                    } catch (Error e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    PackageManager packageManager = AppContextHolder.getContext().getPackageManager();
                    // A name that is not installed throws NameNotFoundException, which is printed
                    // and leaves drawable null.
                    drawable = packageManager.getApplicationInfo(path, 0).loadIcon(packageManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Bitmap cached = null;
        Drawable iconDrawable = drawable;
        Bitmap icon = null;
        if (iconDrawable != null) {
            Drawable bitmapSource = iconDrawable;
            // Only a BitmapDrawable yields a bitmap; any other drawable falls through to the
            // default icon below.
            if (bitmapSource instanceof BitmapDrawable) {
                icon = ((BitmapDrawable) bitmapSource).getBitmap();
            }
        }
        if (icon == null) {
            icon = BitmapFactory.decodeResource(AppContextHolder.getContext().getResources(), R.mipmap.icon_apk);
        }
        if (path == null) {
            cached = null;
        } else {
            cached = (Bitmap) loader.cache.get(path);
        }
        // An entry already in the cache is kept, not replaced.
        if (cached == null) {
            if (icon != null) {
                loader.cache.put(path, icon);
            }
        }
        final IconLoader targetLoader = this.loader;
        String targetPath = this.path;
        ImageView targetView = this.view;
        Objects.requireNonNull(targetLoader);
        Message message = Message.obtain();
        IconLoader.LoadResult result = new IconLoader.LoadResult();
        result.bitmap = icon;
        result.path = targetPath;
        result.view = targetView;
        message.obj = result;
        // The handler was created by IconLoader.load before this task was submitted, and it drops
        // the result if the view's tag now names another path.
        targetLoader.handler.sendMessage(message);
    }
}
