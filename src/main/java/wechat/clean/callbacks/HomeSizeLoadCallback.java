package wechat.clean.callbacks;

import android.content.SharedPreferences;
import android.support.v4.media.session.a_2;
import android.util.Log;

import com.solroto.clean.tool.wechat.activity.WechatCleanHomeActivity;

import util.AppUtils;
import ma.n_2;
import pa.b_2;

/**
 * 计算微信图片、视频文件大小并写入缓存
 */
public class HomeSizeLoadCallback implements n_2<Long> {
    private final HomeCleanPresenter presenter;

    public HomeSizeLoadCallback(HomeCleanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void c(b_2 b) {

    }

    @Override
    public void h(Long s) {
        // Each group is prepared before its size is read, so the size is taken from its prepared
        // contents.
        presenter.prepareFiles(presenter.imgFiles);
        SharedPreferences prefs = AppUtils.getNamedPrefs(presenter.context, "key_caches_files");
        // The freshly calculated size is only a fallback. Once "wx_cache_size_img" is stored, its
        // value is used instead of the current size of this group.
        long cachedImgSize = prefs.getLong("wx_cache_size_img", presenter.calculateSize(presenter.imgFiles));
        a_2.h(presenter, presenter.imgFiles, cachedImgSize, prefs.edit(), "wx_cache_size_img");

        presenter.prepareFiles(presenter.imgCacheFiles);
        // Preferences are read again for each group, so a value written by the step before may be
        // picked up.
        prefs = AppUtils.getNamedPrefs(presenter.context, "key_caches_files");
        // The three image groups share one key, so each group's read depends on what the group
        // before wrote.
        cachedImgSize = prefs.getLong("wx_cache_size_img", presenter.calculateSize(presenter.imgCacheFiles));
        a_2.h(presenter, presenter.imgCacheFiles, cachedImgSize, prefs.edit(), "wx_cache_size_img");

        presenter.prepareFiles(presenter.imgTempFiles);
        prefs = AppUtils.getNamedPrefs(presenter.context, "key_caches_files");
        cachedImgSize = prefs.getLong("wx_cache_size_img", presenter.calculateSize(presenter.imgTempFiles));
        a_2.h(presenter, presenter.imgTempFiles, cachedImgSize, prefs.edit(), "wx_cache_size_img");

        presenter.prepareFiles(presenter.videoFiles);
        prefs = AppUtils.getNamedPrefs(presenter.context, "key_caches_files");
        // The video groups share "wx_cache_size_video" in the same way as the image groups.
        long cachedVideoSize = prefs.getLong("wx_cache_size_video", presenter.calculateSize(presenter.videoFiles));
        SharedPreferences.Editor editor = prefs.edit();
        // The logged figure adds the calculated size to the cached value, which may already
        // include it.
        Log.e("APP", "video 1 size =" + (presenter.calculateSize(presenter.videoFiles) + cachedVideoSize));
        a_2.h(presenter, presenter.videoFiles, cachedVideoSize, editor, "wx_cache_size_video");

        presenter.prepareFiles(presenter.videoCacheFiles);
        prefs = AppUtils.getNamedPrefs(presenter.context, "key_caches_files");
        // calculateSize runs twice for this group, once as the fallback and once for the log.
        cachedVideoSize = prefs.getLong("wx_cache_size_video", presenter.calculateSize(presenter.videoCacheFiles));
        editor = prefs.edit();
        Log.e("APP", "size :" + (presenter.calculateSize(presenter.videoCacheFiles) + cachedVideoSize));
        a_2.h(presenter, presenter.videoCacheFiles, cachedVideoSize, editor, "wx_cache_size_video");

        presenter.prepareFiles(presenter.videoTempFiles);
        prefs = AppUtils.getNamedPrefs(presenter.context, "key_caches_files");
        cachedVideoSize = prefs.getLong("wx_cache_size_video", presenter.calculateSize(presenter.videoTempFiles));
        editor = prefs.edit();
        Log.e("APP", "video 3 size =" + (presenter.calculateSize(presenter.videoTempFiles) + cachedVideoSize));
        a_2.h(presenter, presenter.videoTempFiles, cachedVideoSize, editor, "wx_cache_size_video");
    }

    /**
     * The runnable posted to the UI thread is empty, so completion has no visible effect.
     */
    @Override
    public void g() {
        ((WechatCleanHomeActivity) presenter.view).runOnUiThread(() -> {

        });

    }

    @Override
    public void onError(Throwable throwable) {

    }

}
