/*
 * Gathers storage usage, a picture list and per-screen sizes into one screen that links to the
 * four file screens. StorageInfoTask computes storage usage on an IO thread, and
 * StorageUsageConsumer draws it into the used label and the ring. A fresh ImageManagePresenter
 * finds pictures on an IO thread and hands them to PhotoListConsumer. getPhotoInfo stores the list
 * in photos and redraws the count and thumbnails; handleSortChanged sorts that same list and calls
 * it again. Video, music and package sizes come from the injected presenter and are read on each
 * onResume.
 */
package com.solroto.clean.ui.main.activity;

import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.widget.CircleProgressView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.clean.CacheSizeCalculator;
import app.clean.ImageManagePresenter;
import app.clean.PhotoListConsumer;
import app.clean.StorageInfoTask;
import app.clean.StorageUsageConsumer;
import cn.opip.tool.R;
import di.ActivityComponent;
import filesize.FileSizeFormatter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.listeners.NavigationClickDispatcher;

/**
 * File home (文件管理): storage used of total with its ring, the pictures found, and the sizes of
 * the videos, music and install packages the file screens found last; each row opens its screen.
 */
public class FileHomeActivity extends BaseMvpActivity<CacheSizeCalculator> {

    /**
     * Replaced by getPhotoInfo with the list it receives, and sorted in place by
     * handleSortChanged.
     */
    public List<FileChildEntity> photos = new ArrayList<>();

    /**
     * A row or the back button was tapped.
     */
    public static void onRowOrBackClick(FileHomeActivity activity, View view) {
        int id = view.getId();
        // Any id other than the four rows, including iv_back, closes the screen.
        if (id == R.id.ll_image) {
            activity.startActivity(ImageActivity.class);
        } else if (id == R.id.ll_video) {
            activity.startActivity(CleanVideoManageActivity.class);
        } else if (id == R.id.ll_music) {
            activity.startActivity(CleanMusicManageActivity.class);
        } else if (id == R.id.ll_apk) {
            activity.startActivity(CleanInstallPackageActivity.class);
        } else {
            activity.finish();
        }
    }

    /**
     * Orders the pictures: 0 newest first, any other value largest first.
     */
    public static void handleSortChanged(FileHomeActivity activity, int sortType) {
        // Type 0 passes b first to compare by lastModified. If a was modified at 100 and b at 200,
        // the result is positive, so b, the newer one, sorts first. lastModified is read from disk
        // on every comparison.
        Comparator<FileChildEntity> order = sortType == 0
                ? (a, b) -> Long.compare(new File(b.path).lastModified(), new File(a.path).lastModified())
                : (a, b) -> Long.compare(b.size, a.size);
        Collections.sort(activity.photos, order);
        // Redraws the count and the first four thumbnails in the new order.
        activity.getPhotoInfo(activity.photos);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_home;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void netError() {
    }

    @Override
    public void initView() {
        // The five views share one dispatcher case; onRowOrBackClick tells them apart by id.
        for (int id : new int[]{R.id.iv_back, R.id.ll_image, R.id.ll_video, R.id.ll_music, R.id.ll_apk}) {
            findViewById(id).setOnClickListener(new NavigationClickDispatcher(this, 5));
        }
        Observable.create(new StorageInfoTask(mPresenter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StorageUsageConsumer(mPresenter, findViewById(R.id.tv_used), (CircleProgressView) findViewById(R.id.circle_progress)));
        // Resources are read on the main thread; the IO callable gets only the array.
        String[] groups = getResources().getStringArray(R.array.file_date_groups);
        Observable.fromCallable(() -> {
            ImageManagePresenter images = new ImageManagePresenter();
            images.setGroupNames(groups);
            // Walks the whole external storage root into images.titles; allFiles is what gets
            // emitted.
            images.scanDirectory(Environment.getExternalStorageDirectory().getPath(), images.titles);
            return images.allFiles();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PhotoListConsumer(mPresenter));
    }

    @Override
    protected void onResume() {
        // Sizes are read again on every resume, so returning from a file screen shows fresh
        // values.
        super.onResume();
        ((TextView) findViewById(R.id.tv_video_size)).setText(FileSizeFormatter.format(mPresenter.getVideoSize()));
        ((TextView) findViewById(R.id.tv_music_size)).setText(FileSizeFormatter.format(mPresenter.getMusicSize()));
        ((TextView) findViewById(R.id.tv_apk_size)).setText(FileSizeFormatter.format(mPresenter.getApkSize()));
    }

    /**
     * Shows how many pictures there are and the first four of them.
     */
    public void getPhotoInfo(List list) {
        photos = list;
        ((TextView) findViewById(R.id.tv_image_count)).setText(getString(R.string.file_photo_count, list.size()));
        LinearLayout strip = findViewById(R.id.ll_photos);
        // Cleared first, so a re-sort replaces the thumbnails instead of adding more.
        strip.removeAllViews();
        // 64 dp in pixels: at density 2.0 each thumbnail is 128 by 128 px.
        int side = (int) (64 * getResources().getDisplayMetrics().density);
        // At most four thumbnails are added; with two pictures only two appear, while the count
        // shows every picture.
        for (int i = 0; i < Math.min(4, list.size()); i++) {
            ImageView photo = new ImageView(this);
            strip.addView(photo, new LinearLayout.LayoutParams(side, side));
            Glide.with(this).load(new File(photos.get(i).path)).centerCrop().into(photo);
        }
    }
}
