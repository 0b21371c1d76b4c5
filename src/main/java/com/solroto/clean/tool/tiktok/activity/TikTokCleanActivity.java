/*
 * Drives a cache-cleaning screen: it animates a scan, measures one fixed cache directory on
 * external storage, lets the user pick one or both of two shares of that size, then deletes and
 * opens a result or finish screen. After initView, scheduleScanEnd waits 800 ms and calls
 * runGarbageScan, then getScanGarbageResult, then updateScanResult. That last step stores the byte
 * total (longTotalSize) and its displayed number and unit (sizeValue, sizeUnit).
 * getSelectCacheSize turns the two toggles into selectSize, which delNumber shows on the delete
 * button and onClick uses to choose a full or partial delete. The spin animations come from the
 * presenter, and delayed messages reach the activity through a weakly held handler.
 */
package com.solroto.clean.tool.tiktok.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import scan.ScanFinishEvent;

import cn.opip.tool.R;

import com.blankj.utilcode.util.LogUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanResultActivity;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;

import app.bridedex.AppPrefs;
import app.bridedex.FloatFormatter;

import java.lang.ref.WeakReference;

import text.TextViewUtil;

import util.AppUtil;
import filesize.FileSizeFormatter;
import file.FileUtil;
import org.greenrobot.eventbus.EventBus;
import di.ActivityComponent;
import ui.presenter.AnimatedTextUpdater;
import presenter.TikTokCleanPresenter;

/**
 * Activity whose layout views are injected by the generated binding class; fields stay public so
 * that class can assign them.
 */
public class TikTokCleanActivity extends BaseMvpActivity<TikTokCleanPresenter> {
    @BindView(R.id.tv_gabsize)
    public TextView tvGabsize;
    @BindView(R.id.tv_garbage_size)
    public TextView tvGarbageSize1;
    @BindView(R.id.tv_videos_size)
    public TextView tvGarbageSize2;
    @BindView(R.id.tv_gb)
    public TextView tvGb;
    @BindView(R.id.rel_gasize)
    public RelativeLayout relGasize;
    @BindView(R.id.rel_selects)
    public RelativeLayout relSelects;
    @BindView(R.id.tv_ql)
    public TextView tv_ql;
    @BindView(R.id.tv_delete)
    public TextView tvDelete;
    @BindView(R.id.tv_select_size)
    public TextView tvSelectSize;
    @BindView(R.id.tv_select1)
    public TextView tvSelect1;
    @BindView(R.id.tv_select2)
    public TextView tvSelect2;
    @BindView(R.id.iv_hua3)
    public ImageView ivHua3;
    @BindView(R.id.iv_hua1)
    public ImageView ivHua1;
    @BindView(R.id.line_sming)
    public LinearLayout lineSming;
    @BindView(R.id.llScannerResult)
    public LinearLayout llScannerResult;
    @BindView(R.id.svga_image)
    public SVGAImageView svgaImageView;

    /**
     * Created in initView before anything posts to it; delayed messages go through it so they do
     * not hold the activity strongly.
     */
    public WeakActivityHandler weakHandler;
    public ObjectAnimator roundAnim1;
    public ObjectAnimator roundAnim3;
    /**
     * Set only by getScanGarbageResult; updateScanResult returns early until it is true, so
     * results never show before the scan has been triggered.
     */
    public boolean scanGarbageOver = false;
    public boolean finishing;
    private String mSelected = "已选：";
    public boolean cleanStarted;
    /**
     * Only ever compared here; at 0 it lets scheduleScanEnd send message 4.
     */
    public long pendingCount = 0;

    /**
     * When this equals "finishActivity" or "bigGarbageFragment", scheduleScanEnd skips the delayed
     * message 4; the default "d" matches neither.
     */
    public String sourcePage = "d";

    /**
     * One-shot guard: the first getScanGarbageResult clears it, so later calls do nothing and the
     * result panel is built once.
     */
    public boolean isFirst = true;

    /**
     * Bytes currently chosen for deletion. It is derived from longTotalSize by the toggles, and
     * after a partial delete it is overwritten with the count FileUtil.deleteFiles returns.
     */
    public long selectSize = 0;
    /**
     * Raw byte size of the cache directory, or 0 when the directory is absent.
     */
    private long longTotalSize;
    /**
     * Numeric part of the formatted total, for example 12.5 when the formatter gives 12.5MB. A
     * zero here switches the delete button into its finish mode.
     */
    private float sizeValue;
    private String sizeUnit;


    @Override
    public int getLayoutId() {
        return R.layout.activity_tik_tok;
    }

    @Override
    public void netError() {
    }

    @Override
    public void inject(ActivityComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initView() {
        // The handler must exist before scheduleScanEnd runs, since that method sends to it.
        weakHandler = new WeakActivityHandler(this);
        TextViewUtil.setFont(tvGabsize);
        TextViewUtil.setFont(tvGb);
        lineSming.setVisibility(View.VISIBLE);
        // Starts the spinning icons; updateScanResult later calls setScanStatus(false) to cancel
        // them.
        setScanStatus(true);

        // Posting to the decor view delays the scan schedule until the window has been laid out.
        getWindow().getDecorView().post(() -> scheduleScanEnd());

        // Both shares start selected, so the first getSelectCacheSize picks the whole total.
        tvSelect1.setSelected(true);
        tvSelect2.setSelected(true);
        svgaImageView.startAnimation();
    }

    @OnClick({R.id.tv_delete, R.id.tv_select1, R.id.tv_select2, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_delete:
                //清理
                LogUtils.d("tv_delete---000---");
                // sizeValue is a float, so both tests are the same zero check; a zero total skips
                // deletion and goes straight to the finish screen.
                if (sizeValue == 0 || sizeValue == 0.0) {
                    LogUtils.d("tv_delete---111---");
                    EventBus.getDefault()
                            .post(new ScanFinishEvent());
                    Intent intent = new Intent().putExtra("title", getString(R.string.tool_tik_tok_clear));
                    try {
                        intent.setClass(this, NewCleanFinishPlusActivity.class);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    finish();
                } else {
                    LogUtils.d("tv_delete---222---");
                    // Both shares take the whole cache directory; one share takes files up to its
                    // bytes, and the result screen is given the bytes that went.
                    if (selectSize == longTotalSize) {
                        LogUtils.d("tv_delete---333---" + FileUtil.deleteDir(Environment.
                                getExternalStorageDirectory() + "/Android/data/com.ss.android.ugc.aweme/cache"));
                    } else {
                        selectSize = FileUtil.deleteFiles(Environment.getExternalStorageDirectory() + "/Android/data/com.ss.android.ugc.aweme/cache", selectSize);
                    }
                    deleteResult();
                }
                // Runs after both branches, so the clean time is saved even when the zero-size
                // path has already called finish().
                AppUtil.saveCleanTime(AppPrefs.getEditor(), "tik_tok_clean_time");
                break;
            // Flips one share, then recomputes selectSize and the button state.
            case R.id.tv_select1:
                tvSelect1.setSelected(!tvSelect1.isSelected());
                getSelectCacheSize();
                break;
            case R.id.tv_select2:
                tvSelect2.setSelected(!tvSelect2.isSelected());
                getSelectCacheSize();
                break;
            default:
                break;
        }
    }

    /**
     * Handler 回调接口
     */
    public void onHandlerMessage(Message msg) {
        // Only what == 2 is acted on, which re-runs scheduleScanEnd; other codes, including the 4
        // that scheduleScanEnd sends, fall through.
        switch (msg.what) {
            case 2:
                scheduleScanEnd();
                break;
        }
    }

    /**
     * Hands the deleted or selected byte count to the result screen under "data", then closes this
     * screen.
     */
    public void deleteResult() {
        Intent intent = new Intent(this, WechatCleanResultActivity.class);
        intent.putExtra("data", selectSize);
        intent.putExtra("title", getString(R.string.tool_tik_tok_clear));
        startActivity(intent);
        finish();
    }

    public static void triggerScanResult(TikTokCleanActivity activity) {
        activity.runGarbageScan();
    }

    /**
     * Marks cleaning as started, and after 800 ms triggers the scan through the static helper. A
     * repeat call schedules another trigger, but the isFirst guard turns it into a no-op.
     */
    private void scheduleScanEnd() {
        cleanStarted = true;
        Handler handler = new Handler();
        handler.postDelayed(() -> triggerScanResult(this), 800);
        if (pendingCount <= 0) {
            if (!"finishActivity".equals(sourcePage) && !"bigGarbageFragment".equals(sourcePage)) {
                weakHandler.sendEmptyMessageDelayed(4, 500);
            }
        }
    }


    private void runGarbageScan() {
        //扫描垃圾文件
        getScanGarbageResult();
    }

    /**
     * Entry point reached from the delayed trigger. Clearing isFirst before setting
     * scanGarbageOver makes the result building happen once.
     */
    public void getScanGarbageResult() {
        if (!isFirst) {
            return;
        }
        isFirst = false;
        scanGarbageOver = true;
        //去扫描是否有垃圾目录
        updateScanResult();
    }


    /**
     * Measures the directory and splits the formatted size into number and unit. For 12.5MB it
     * strips the last two characters, giving 12.5 and MB. When no MB, GB or KB suffix matches, one
     * character is stripped, so 512B gives 512 and B.
     */
    @SuppressLint("SetTextI18n")
    public void updateScanResult() {
        if (!scanGarbageOver) {
            return;
        }
        setScanStatus(false);
        if (lineSming != null) lineSming.setVisibility(View.VISIBLE);
        if (llScannerResult != null) llScannerResult.setVisibility(View.GONE);
        if (FileUtil.isFileExists(Environment.getExternalStorageDirectory() + "/Android/data/com.ss.android.ugc.aweme/cache")){
            LogUtils.d("isFileExists-111---");
            longTotalSize =  FileUtil.getDirSize(Environment.getExternalStorageDirectory() + "/Android/data/com.ss.android.ugc.aweme/cache");
        }else {
            LogUtils.d("isFileExists-222---");
            longTotalSize = 0;
        }
        String strTotalSize = FileSizeFormatter.format(longTotalSize);
        LogUtils.d("strTotalSize-00---"+strTotalSize);
        LogUtils.d("strTotalSize--222--"+longTotalSize);
        sizeUnit = "MB";
        sizeValue = 0;
        // Computed for the two-letter units only; the B branch takes its own substring.
        String strSize = strTotalSize.substring(0, strTotalSize.length() - 2);
        if (strTotalSize.endsWith("MB")) {
            sizeValue = FloatFormatter.parse(strSize);
            sizeUnit = "MB";
        } else if (strTotalSize.endsWith("GB")) {
            sizeValue = FloatFormatter.parse(strSize);
            sizeUnit = "GB";
        } else if (strTotalSize.endsWith("KB")) {
            sizeValue = FloatFormatter.parse(strSize);
            sizeUnit = "KB";
        } else {
            sizeValue = FloatFormatter.parse(strTotalSize.substring(0, strTotalSize.length() - 1));
            sizeUnit = "B";
        }
        tvGb.setText(sizeUnit);

        tvSelectSize.setText("已经选择：" + FloatFormatter.format(sizeValue) + sizeUnit);
        // Fills selectSize from the current toggles now that longTotalSize is known, and refreshes
        // the button.
        getSelectCacheSize();
        // The two labels show 70% and 30% of the displayed number, the same ratios
        // getSelectCacheSize applies to bytes.
        tvGarbageSize1.setText(mSelected + FloatFormatter.format(sizeValue * 0.7) + sizeUnit);
        tvGarbageSize2.setText(mSelected + FloatFormatter.format(sizeValue * 0.3) + sizeUnit);

        // Counts the big size label up from 0 to sizeValue over 500 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(0, sizeValue);
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new AnimatedTextUpdater(tvGabsize, 1));
        animator.start();
        // When the count-up ends, the SVGA animation stops and the scanning panel is swapped for
        // the result panel.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                svgaImageView.stopAnimation(svgaImageView.getClearsAfterStop());
                lineSming.setVisibility(View.GONE);
                llScannerResult.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Maps the four toggle states to a byte count and label. For a total of 1000 bytes, both give
     * 1000, only the first gives 700, only the second gives 300, and none gives 0.
     */
    @SuppressLint("SetTextI18n")
    private void getSelectCacheSize() {
        if (tvSelect1.isSelected() && tvSelect2.isSelected()) {
            //全选
            selectSize = longTotalSize;
            tvSelectSize.setText("已经选择：" + FloatFormatter.format(sizeValue) + sizeUnit);
        } else if (tvSelect1.isSelected() && !tvSelect2.isSelected()) {
            //只选一个
            selectSize = (long) (longTotalSize * 0.7f);
            tvSelectSize.setText("已经选择：" + FloatFormatter.format(sizeValue * 0.7) + sizeUnit);
        } else if (!tvSelect1.isSelected() && tvSelect2.isSelected()) {
            //只选一个
            selectSize = (long) (longTotalSize * 0.3f);
            tvSelectSize.setText("已经选择：" + FloatFormatter.format(sizeValue * 0.3) + sizeUnit);
        } else if (!tvSelect1.isSelected() && !tvSelect2.isSelected()) {
            //不选
            selectSize = 0;
            tvSelectSize.setText("已经选择：" + "0.0B");
        }
        delNumber();
    }

    /**
     * Updates the button text, background and enabled state from selectSize. If the displayed size
     * is 0, the button is re-enabled as a finish button, which matches the zero branch in onClick.
     */
    @SuppressLint("SetTextI18n")
    private void delNumber() {
        tvDelete.setText("清理 " + FileSizeFormatter.format(selectSize));

        tvDelete.setBackgroundResource(selectSize != 0 ? R.drawable.delete_select_bg : R.drawable.delete_unselect_bg);

        LogUtils.d("delNumber--000---"+selectSize);

        tvDelete.setEnabled(selectSize != 0);

        if (sizeValue == 0 || sizeValue == 0.0) {
            LogUtils.d("delNumber--111---"+selectSize);
            tvDelete.setEnabled(true);
            tvDelete.setText("完成");
            tvDelete.setBackgroundResource(R.drawable.delete_select_bg);
        }
    }

    /**
     * Returns at once if views are not bound yet. Scanning starts presenter-made rotations;
     * stopping cancels them and snaps both icons back to 0 degrees within 10 ms.
     */
    public void setScanStatus(boolean scanning) {
        if (ivHua1 == null) return;
        ivHua1.setImageResource(scanning ? R.mipmap.icon_pro : R.mipmap.icon_round);
        ivHua3.setImageResource(scanning ? R.mipmap.icon_pro : R.mipmap.icon_round);

        if (scanning) {
            try {
                roundAnim1 = mPresenter.playRoundAnim(ivHua1);
                roundAnim3 = mPresenter.playRoundAnim(ivHua3);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            roundAnim1.cancel();
            roundAnim3.cancel();

            ivHua1.animate().rotation(0).setDuration(10).start();
            ivHua3.animate().rotation(0).setDuration(10).start();
        }
    }

    /**
     * Holds the activity only weakly, so a delayed message cannot keep a closed screen alive;
     * messages are dropped once the reference is cleared.
     */
    public static class WeakActivityHandler extends Handler {
        public WeakReference<TikTokCleanActivity> activityRef;

        private WeakActivityHandler(TikTokCleanActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().onHandlerMessage(msg);
            }
        }

    }
}
