/*
 * Decides whether to send the user to the wallpaper settings screen before continuing, then runs
 * the given continuation either at once or when the user comes back. Two gates must pass: no
 * showing yet on the current day, read from a timestamp in a multi-process MMKV store, and a
 * remote switch equal to 1. The setWallpaperClick flag links showWallpaper to its callbacks. It is
 * set before the screen opens, so onLeave starts a duration and onReturn ends it, runs the
 * continuation and clears the flag, which makes later onReturn calls do nothing.
 */
package com.solroto.app.ui.flash;

import analytics.Analytics;

import android.app.Activity;

import androidx.lifecycle.ViewModel;

import callback.WallpaperCallback;

import com.tencent.mmkv.MMKV;

import app.common.BaseApplication;

import config.RemoteConfig;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import app.bridedex.DateUtils;

import wallpaper.WallpaperHelper;

public final class FlashViewModel extends ViewModel {
    /**
     * True from the moment the wallpaper screen is opened until onReturn has run the pending
     * continuation.
     */
    private boolean setWallpaperClick;

    /**
     * Compares today with the stored time of the last showing through DateUtils.isSameDay. A
     * missing key decodes as 0L. Any showing earlier today blocks another.
     */
    public final boolean getCanShowWallpaper() {
        long lastShowTime = MMKV.mmkvWithID("com.xiaofan.privacy", MMKV.MULTI_PROCESS_MODE).decodeLong("lastShowWallpaperTime", 0L);
        long currentTimeMillis = System.currentTimeMillis();
        if (DateUtils.isSameDay(currentTimeMillis, lastShowTime)) {
            return false;
        }
        return true;
    }

    public final boolean getSetWallpaperClick() {
        return this.setWallpaperClick;
    }

    public final void setSetWallpaperClick(boolean setWallpaperClick) {
        this.setWallpaperClick = setWallpaperClick;
    }

    /**
     * Either opens the wallpaper settings and defers callback until onReturn, or invokes callback
     * right away. The caller sees no difference except timing.
     */
    public final void showWallpaper(Activity activity, final Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");
        boolean shouldShow = false;
        if (getCanShowWallpaper()) {
            RemoteConfig remoteConfig = RemoteConfig.INSTANCE;
            if (remoteConfig.getData().getSwitch().getWp_keepalive() == 1) {
                shouldShow = true;
            }
        }
        if (shouldShow) {
            // Set before the helper is called so that onLeave and onReturn, whenever they fire,
            // find the flag already true.
            this.setWallpaperClick = true;
            WallpaperHelper.showWallpaperSetting(activity, new WallpaperCallback() {
                @Override
                public void onReturn(Activity activity) {
                    if (FlashViewModel.this.getSetWallpaperClick()) {
                        Analytics.INSTANCE.endDuration("wallpaper_protect_duration");
                        BaseApplication.Companion.getContext();
                        callback.invoke();
                        // Cleared only after the continuation has run, so a second onReturn for
                        // the same showing does not invoke it again.
                        FlashViewModel.this.setSetWallpaperClick(false);
                    }
                }

                @Override
                public void onLeave(Activity activity) {
                    if (FlashViewModel.this.getSetWallpaperClick()) {
                        Analytics.INSTANCE.startDuration("wallpaper_protect_duration");
                    }
                }
            });
            // The timestamp is written as soon as the screen opens, not on return, so the day's
            // gate closes even if the user never comes back.
            long currentTimeMillis = System.currentTimeMillis();
            MMKV.mmkvWithID("com.xiaofan.privacy", MMKV.MULTI_PROCESS_MODE).encode("lastShowWallpaperTime", currentTimeMillis);
            Analytics.INSTANCE.onEvent("wallpaper_protect_show");
            return;
        }
        // Gate closed or switch off: the continuation runs synchronously on the caller's thread.
        callback.invoke();
    }
}
