package app.clean;

import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;

import java.util.List;

import app.bridedex.ScanHelper;
import app.bridge.AppContextHolder;
import base.BasePresenter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import ui.presenter.AnimatedSizeUpdater;

/**
 * Presenter of the phone accelerate screen: the running apps, the size count and the stop.
 */
public class PhoneCleanPresenter extends BasePresenter {

    /**
     * Lists the running apps on a background thread, without the white-listed ones, and hands them
     * to the screen.
     */
    public void getAccessList() {
        Context context = AppContextHolder.getContext();
        // The scan blocks, so it runs on the io scheduler. The list reaches the screen on the main
        // thread, and view must be a PhoneCleanActivity when it does.
        Observable.fromCallable(() -> ScanHelper.speedUpApps(context, new NoopProgressListener(this)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            ((PhoneCleanActivity) view).showAccessList(list);
        });
    }

    /**
     * Counts the size up to endNum MB in the three texts, the size showing from the start, while
     * the header turns from red through orange to green; the clean button comes when the count ends.
     */
    public void setNumAnim(View colorView, TextView tvSize, TextView tvSizeShow, TextView tvDelete, int endNum) {
        // Counts from 0 to endNum in one second; an endNum of 0 animates without any change.
        ValueAnimator count = ValueAnimator.ofInt(0, endNum);
        count.setDuration(1000L);
        count.addUpdateListener(new ProgressTextAnimator(tvSize, tvSizeShow, tvDelete));
        count.addListener(new ShowOnStartListener(this, tvSize));
        count.addListener(new CleanAnimationListener(this));
        // Red, then orange, then green over the same second, so the color and the count end
        // together.
        ValueAnimator color = ValueAnimator.ofArgb(0xffff6862, 0xffffb231, 0xff29cabc);
        color.setDuration(1000L);
        color.addUpdateListener(new AnimatedSizeUpdater(this, colorView, 1));
        count.start();
        color.start();
    }

    /**
     * Stops the checked apps; returns the memory they held, in bytes.
     */
    public long cleanProcess(List<FirstJunkInfo> apps) {
        long size = 0L;
        for (FirstJunkInfo app : apps) {
            // Unchecked apps are neither stopped nor counted.
            if (app.isAllchecked()) {
                size += app.getTotalSize();
                ui.target.CleanUtils.killBackgroundApp(app.getAppPackageName(), app.getPid());
            }
        }
        return size;
    }

    /**
     * The share of the phone's memory that size makes, in percent.
     */
    public int speedUpPercent(long size) {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ((ActivityManager) AppContextHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
        // Computed in long before the cast, e.g. 512 MB of 4 GB memory gives 12. An unknown total
        // memory gives 0.
        return memory.totalMem > 0 ? (int) (size * 100 / memory.totalMem) : 0;
    }
}
