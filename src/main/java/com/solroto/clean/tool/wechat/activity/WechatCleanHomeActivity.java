/*
 * On each onResume the presenter is asked to load sizes. showSizes then rebuilds the static
 * WxClearCache.scannedInfos from four CacheScanner caches and draws one checkable row for each
 * kind. The junk total shows the sum of the checked kinds and is recomputed on every check. The
 * clean button either goes straight to the finish page when the checked kinds hold no bytes, or
 * hands every file of those kinds to the presenter. The presenter's result arrives in
 * deleteResult, which records the clean and opens the result page.
 */
package com.solroto.clean.tool.wechat.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.tool.qq.bean.CleanWxClearInfo;
import com.solroto.clean.tool.wechat.bean.CleanWxItemInfo;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.bridedex.AppPrefs;
import app.pellania.WxClearCache;
import cn.opip.tool.R;
import di.ActivityComponent;
import filesize.FileSizeFormatter;
import h6.CacheScanner;
import scan.ScanFinishEvent;
import util.AppUtil;
import wechat.clean.callbacks.HomeCleanPresenter;

/**
 * WeChat clean home (微信专清): the chat app's cache junk by kind, cleaned with one tap; the sizes
 * of its pictures and videos; the ways to its picture, video, file and voice lists.
 */
public class WechatCleanHomeActivity extends BaseMvpActivity<HomeCleanPresenter> {
    private TextView tvJunkSize;
    private LinearLayout llJunk;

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
        tvJunkSize = findViewById(R.id.tv_junk_size);
        llJunk = findViewById(R.id.ll_junk);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.tool_chat_clear);
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        findViewById(R.id.tv_clean).setOnClickListener(view -> onCleanClick());
        findViewById(R.id.ll_img).setOnClickListener(view -> WechatCleanFileActivity.start(this, WechatCleanFileActivity.TYPE_IMAGE));
        findViewById(R.id.ll_video).setOnClickListener(view -> WechatCleanFileActivity.start(this, WechatCleanFileActivity.TYPE_VIDEO));
        findViewById(R.id.ll_file).setOnClickListener(view -> WechatCleanFileActivity.start(this, WechatCleanFileActivity.TYPE_FILE));
        findViewById(R.id.ll_voice).setOnClickListener(view -> startActivity(WechatCleanAudActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks for the sizes again each time the screen resumes.
        mPresenter.loadSizes();
    }

    /**
     * The sizes are measured: the junk kinds, all checked, and the picture and video sizes.
     */
    public void showSizes() {
        // Clearing first keeps the static list at exactly four kinds however often this runs. Each
        // new CleanWxClearInfo starts checked.
        WxClearCache.scannedInfos.clear();
        WxClearCache.scannedInfos.add(new CleanWxClearInfo(getString(R.string.wx_cache_image), CacheScanner.imageCache.files));
        WxClearCache.scannedInfos.add(new CleanWxClearInfo(getString(R.string.wx_cache_video), CacheScanner.videoCache.files));
        WxClearCache.scannedInfos.add(new CleanWxClearInfo(getString(R.string.wx_cache_emoji), CacheScanner.emojiCache.files));
        WxClearCache.scannedInfos.add(new CleanWxClearInfo(getString(R.string.wx_cache_file), CacheScanner.fileCache.files));
        // Old rows are removed so that repeated calls do not stack rows.
        llJunk.removeAllViews();
        for (CleanWxClearInfo info : WxClearCache.scannedInfos) {
            View row = getLayoutInflater().inflate(R.layout.item_file_choose, llJunk, false);
            ((TextView) row.findViewById(R.id.tv_name)).setText(info.name);
            ((TextView) row.findViewById(R.id.tv_size)).setText(FileSizeFormatter.format(info.getSize()));
            // Matches the checked flag that each new CleanWxClearInfo starts with.
            row.findViewById(R.id.iv_check).setSelected(true);
            row.findViewById(R.id.iv_check).setOnClickListener(view -> {
                // Flips the kind's flag, mirrors it on the icon and recomputes the total from all
                // the kinds.
                info.setIsSelect(!info.getIsSelect());
                view.setSelected(info.getIsSelect());
                tvJunkSize.setText(FileSizeFormatter.format(selectedSize()));
            });
            llJunk.addView(row);
        }
        // Sets the junk total; the picture and video texts below each sum three of the presenter's
        // lists.
        tvJunkSize.setText(FileSizeFormatter.format(selectedSize()));
        ((TextView) findViewById(R.id.tv_img_size)).setText(FileSizeFormatter.format(mPresenter.calculateSize(mPresenter.imgFiles)
                + mPresenter.calculateSize(mPresenter.imgCacheFiles) + mPresenter.calculateSize(mPresenter.imgTempFiles)));
        ((TextView) findViewById(R.id.tv_video_size)).setText(FileSizeFormatter.format(mPresenter.calculateSize(mPresenter.videoFiles)
                + mPresenter.calculateSize(mPresenter.videoCacheFiles) + mPresenter.calculateSize(mPresenter.videoTempFiles)));
    }

    private long selectedSize() {
        long size = 0;
        for (CleanWxClearInfo info : WxClearCache.scannedInfos) {
            // Example: an image cache of 3 MB that is checked, an emoji cache of 1 MB that is
            // unchecked and two empty kinds give 3 MB.
            size += info.getIsSelect() ? info.getSize() : 0;
        }
        return size;
    }

    /**
     * Deletes the checked junk; with none, goes straight to the finish page.
     */
    private void onCleanClick() {
        // Zero covers both nothing checked and checked kinds that hold no bytes; in either case
        // nothing is deleted.
        if (selectedSize() == 0) {
            EventBus.getDefault().post(new ScanFinishEvent());
            startActivity(new Intent(this, NewCleanFinishPlusActivity.class).putExtra("title", getString(R.string.tool_chat_clear)));
            finish();
            return;
        }
        List<CleanWxItemInfo> files = new ArrayList<>();
        for (CleanWxClearInfo info : WxClearCache.scannedInfos) {
            if (info.getIsSelect()) {
                // The files of every checked kind go into one list, so the presenter gets a single
                // delete.
                files.addAll(info.files);
            }
        }
        mPresenter.deleteFiles(files);
    }

    /**
     * The junk is deleted: the result page shows the bytes it held.
     */
    public void deleteResult(Long size) {
        // Records the clean time under weclean_time and marks the feature as used before the
        // screen leaves.
        AppUtil.saveCleanTime(AppPrefs.getEditor(), "weclean_time");
        AppPrefs.setWechatUsed(true);
        // size is unboxed to a long for the "data" extra, so it must not be null.
        startActivity(new Intent(this, WechatCleanResultActivity.class)
                .putExtra("data", (long) size)
                .putExtra("title", getString(R.string.tool_chat_clear)));
        finish();
    }
}
