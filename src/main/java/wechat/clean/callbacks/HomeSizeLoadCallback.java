/*
 * Turns a size-ready signal into stored size totals. For each of the presenter's three image
 * groups and three video groups, it runs prepareFiles, measures the group with calculateSize, and
 * adds that to a running total in the "key_caches_files" preferences. Image totals go under
 * wx_cache_size_img and video totals under wx_cache_size_video. The emitted Long is never read.
 * Completion then asks the home activity to show the sizes on its UI thread.
 */
package wechat.clean.callbacks;

import android.content.SharedPreferences;
import android.util.Log;

import com.solroto.clean.tool.wechat.activity.WechatCleanHomeActivity;

import util.AppUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 计算微信图片、视频文件大小并写入缓存
 */
public class HomeSizeLoadCallback implements Observer<Long> {
    private final HomeCleanPresenter presenter;

    public HomeSizeLoadCallback(HomeCleanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(Long signal) {
        // Each group is prepared before its size is taken, and the same order holds for all six
        // groups.
        presenter.prepareFiles(presenter.imgFiles);
        SharedPreferences prefs = AppUtils.getNamedPrefs(presenter.context, "key_caches_files");
        // The stored total plus this group's size is written back. With 300 stored and a 120-byte
        // group, 420 is committed.
        long cachedImgSize = prefs.getLong("wx_cache_size_img", presenter.calculateSize(presenter.imgFiles));
        // commit writes synchronously, so the new total is stored before the next group reads the
        // key.
        prefs.edit().putLong("wx_cache_size_img", cachedImgSize + presenter.calculateSize(presenter.imgFiles)).commit();

        // The cache and temp image groups add into the same key. When the key already exists, the
        // image total becomes the old value plus all three groups.
        presenter.prepareFiles(presenter.imgCacheFiles);
        prefs = AppUtils.getNamedPrefs(presenter.context, "key_caches_files");
        cachedImgSize = prefs.getLong("wx_cache_size_img", presenter.calculateSize(presenter.imgCacheFiles));
        prefs.edit().putLong("wx_cache_size_img", cachedImgSize + presenter.calculateSize(presenter.imgCacheFiles)).commit();

        presenter.prepareFiles(presenter.imgTempFiles);
        prefs = AppUtils.getNamedPrefs(presenter.context, "key_caches_files");
        cachedImgSize = prefs.getLong("wx_cache_size_img", presenter.calculateSize(presenter.imgTempFiles));
        prefs.edit().putLong("wx_cache_size_img", cachedImgSize + presenter.calculateSize(presenter.imgTempFiles)).commit();

        // The video groups repeat the same read-add-commit steps under their own key.
        presenter.prepareFiles(presenter.videoFiles);
        prefs = AppUtils.getNamedPrefs(presenter.context, "key_caches_files");
        long cachedVideoSize = prefs.getLong("wx_cache_size_video", presenter.calculateSize(presenter.videoFiles));
        SharedPreferences.Editor editor = prefs.edit();
        // Logs the value about to be stored for this group.
        Log.e("APP", "video 1 size =" + (presenter.calculateSize(presenter.videoFiles) + cachedVideoSize));
        editor.putLong("wx_cache_size_video", cachedVideoSize + presenter.calculateSize(presenter.videoFiles)).commit();

        presenter.prepareFiles(presenter.videoCacheFiles);
        prefs = AppUtils.getNamedPrefs(presenter.context, "key_caches_files");
        cachedVideoSize = prefs.getLong("wx_cache_size_video", presenter.calculateSize(presenter.videoCacheFiles));
        editor = prefs.edit();
        Log.e("APP", "size :" + (presenter.calculateSize(presenter.videoCacheFiles) + cachedVideoSize));
        editor.putLong("wx_cache_size_video", cachedVideoSize + presenter.calculateSize(presenter.videoCacheFiles)).commit();

        presenter.prepareFiles(presenter.videoTempFiles);
        prefs = AppUtils.getNamedPrefs(presenter.context, "key_caches_files");
        cachedVideoSize = prefs.getLong("wx_cache_size_video", presenter.calculateSize(presenter.videoTempFiles));
        editor = prefs.edit();
        Log.e("APP", "video 3 size =" + (presenter.calculateSize(presenter.videoTempFiles) + cachedVideoSize));
        editor.putLong("wx_cache_size_video", cachedVideoSize + presenter.calculateSize(presenter.videoTempFiles)).commit();
    }

    /**
     * Shows the sizes on the UI thread once every group is measured.
     */
    @Override
    public void onComplete() {
        ((WechatCleanHomeActivity) presenter.view).runOnUiThread(() -> {
            ((WechatCleanHomeActivity) presenter.view).showSizes();
        });

    }

    @Override
    public void onError(Throwable throwable) {

    }

}
