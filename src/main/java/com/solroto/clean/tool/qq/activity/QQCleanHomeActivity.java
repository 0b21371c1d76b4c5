/*
 * Shows the sizes of QQ's pictures and videos on the layout it shares with the WeChat home, hides
 * that layout's junk section, and opens the picture, video, file and voice lists. Each onResume
 * calls loadSizes. loadSizes shows a blocking dialog, zeroes the presenter's totals and starts two
 * scans on io threads. QQImageSizeObserver and QQVideoSizeObserver handle the scan results on the
 * main thread. The update and cancel methods here set the size texts and close the dialog.
 */
package com.solroto.clean.tool.qq.activity;

import android.app.AlertDialog;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.solroto.clean.base.BaseMvpActivity;

import cn.opip.tool.R;
import di.ActivityComponent;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import ui.presenter.FileScanPresenter;
import ui.presenter.QQImageSizeObserver;
import ui.presenter.QQVideoSizeObserver;
import ui.presenter.VirusKillSubscriber;

/**
 * QQ clean home (QQ专清): the sizes of QQ's pictures and videos under tencent/MobileQQ and the ways
 * to its picture, video, file and voice lists.
 */
public class QQCleanHomeActivity extends BaseMvpActivity<FileScanPresenter> {
    public AlertDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wechat_clean_home;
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
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.tool_qq_clean);
        // The junk row, its size and the clean button serve the WeChat home's use of this layout,
        // so they are hidden here.
        findViewById(R.id.ll_junk).setVisibility(View.GONE);
        findViewById(R.id.tv_junk_size).setVisibility(View.GONE);
        findViewById(R.id.tv_clean).setVisibility(View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        findViewById(R.id.ll_img).setOnClickListener(view -> QQCleanFileActivity.start(this, QQCleanFileActivity.TYPE_IMAGE));
        findViewById(R.id.ll_video).setOnClickListener(view -> QQCleanFileActivity.start(this, QQCleanFileActivity.TYPE_VIDEO));
        findViewById(R.id.ll_file).setOnClickListener(view -> QQCleanFileActivity.start(this, QQCleanFileActivity.TYPE_FILE));
        findViewById(R.id.ll_voice).setOnClickListener(view -> startActivity(QQCleanAudActivity.class));
    }

    /**
     * Measures the picture and video sizes again, each time the home shows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadSizes();
    }

    /**
     * Scans the picture folders and the videos on io threads.
     */
    public void loadSizes() {
        // The dialog cannot be cancelled, so it stays until cancelLoadingDialog dismisses it. Each
        // call replaces the field, and that method dismisses only the newest dialog.
        loadingDialog = new AlertDialog.Builder(this).setMessage(R.string.wx_scanning).setCancelable(false).show();
        // Both totals start from zero for each measurement.
        mPresenter.totalSize = 0L;
        mPresenter.videoSize = 0L;
        String root = Environment.getExternalStorageDirectory().getPath() + "/tencent/MobileQQ";
        // Pictures are measured over three folders under the root: chatpic, photo and diskcache.
        Observable.create(new VirusKillSubscriber(mPresenter, root + "/chatpic", root + "/photo", root + "/diskcache")).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QQImageSizeObserver(mPresenter));
        // The video scan runs inside the emitter, then sends a single empty string as the sign
        // that it finished, followed by completion.
        Observable.create(emitter -> {
            mPresenter.scanVideos(root);
            emitter.onNext("");
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QQVideoSizeObserver(mPresenter));
    }

    public void updateQQImgSize(String size, long bytes) {
        ((TextView) findViewById(R.id.tv_img_size)).setText(size);
    }

    public void updateVideoSize(String size, long bytes) {
        ((TextView) findViewById(R.id.tv_video_size)).setText(size);
    }

    public void cancelLoadingDialog() {
        loadingDialog.dismiss();
    }

    /**
     * Files were deleted: the sizes are measured again.
     */
    public void deleteResult(Long size) {
        loadSizes();
    }
}
