/*
 * Measures a fixed cache directory under external storage, shows its size, and lets the user
 * delete all of it or a share of it. initView starts the spinner and vector animations and posts
 * scheduleScanFinish. The measurement runs when runScanGarbage is called, only once, passing
 * through getScanGarbageResult into updateScanResult, which stops the spinners and splits the
 * formatted total into a number and a unit. Toggling the two selectable labels recomputes
 * selectSize through getSelectCacheSize and delNumber, and the delete button removes the chosen
 * bytes before moving to a result screen. sizeValue and sizeUnit, set by updateScanResult, are
 * shared by the display path and the delete path.
 */
package com.solroto.clean.tool.gifmaker.activity;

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

import util.AppUtil;

import app.bridedex.AppPrefs;
import app.bridedex.FloatFormatter;

import scan.ScanFinishEvent;

import cn.opip.tool.R;

import com.blankj.utilcode.util.LogUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanResultActivity;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;

import filesize.FileSizeFormatter;

import file.FileUtil;

import org.greenrobot.eventbus.EventBus;

import di.ActivityComponent;

import java.lang.ref.WeakReference;

import app.ads2.DelayedCallback;


import text.TextViewUtil;

import presenter.GifShowPresenter;
import app.anim.RotateTextUpdateListener;

public class GifShowActivity extends BaseMvpActivity<GifShowPresenter> {

    @BindView(R.id.tv_gabsize)
    public TextView tvGabsize;
    @BindView(R.id.tv_gb)
    public TextView tvGb;
    @BindView(R.id.tv_garbage_size)
    public TextView tvGarbageSize1;
    @BindView(R.id.tv_videos_size)
    public TextView tvGarbageSize2;
    @BindView(R.id.tv_select_size)
    public TextView tvSelectSize;
    @BindView(R.id.tv_select1)
    public TextView tvSelect1;
    @BindView(R.id.tv_select2)
    public TextView tvSelect2;
    @BindView(R.id.line_sming)
    public LinearLayout lineSming;
    @BindView(R.id.llScannerResult)
    public LinearLayout llScannerResult;
    @BindView(R.id.rel_selects)
    public RelativeLayout relSelects;
    @BindView(R.id.rel_gasize)
    public RelativeLayout relGasize;
    @BindView(R.id.tv_delete)
    public TextView tvDelete;

    @BindView(R.id.iv_hua1)
    public ImageView ivHua1;
    @BindView(R.id.iv_hua3)
    public ImageView ivHua3;
    @BindView(R.id.svga_image)
    public SVGAImageView svgaImageView;
    @BindView(R.id.tv_ql)
    public TextView tv_ql;

    /**
     * Set only by getScanGarbageResult; updateScanResult returns early until it is true.
     */
    public boolean scanGarbageOver = false;
    /**
     * Prefix placed before each of the two category sizes.
     */
    private String mSelected = "已选：";
    /**
     * Any value above zero makes scheduleScanFinish skip its delayed message 4.
     */
    public long garbageCount = 0;
    /**
     * Unit split off the formatted total, one of B, KB, MB or GB.
     */
    private String sizeUnit;
    /**
     * Display number for the total in sizeUnit, such as 12.5 for 12.5MB. Zero means no cache and
     * switches the delete button into its finish mode.
     */
    private float sizeValue;
    /**
     * The default matches neither page name tested in scheduleScanFinish, so that method goes on
     * to send message 4.
     */
    public String sourcePage = "d";
    public boolean isPaused;
    public boolean pendingScan;
    /**
     * Lets getScanGarbageResult do its work once; later calls return immediately.
     */
    public boolean isFirst = true;
    /**
     * Bytes chosen for deletion: the whole total, 70% or 30% of it, or zero, depending on which
     * labels are selected.
     */
    public long selectSize = 0;

    /**
     * Byte size of the cache directory, or zero if the directory does not exist; set in
     * updateScanResult.
     */
    private long longTotalSize;
    public ObjectAnimator roundAnim1;
    public ObjectAnimator roundAnim3;
    /**
     * Reaches this activity through a weak reference, so queued messages do not keep a finished
     * activity alive.
     */
    public WeakActivityHandler weakHandler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gif_maker;
    }

    @Override
    public void initView() {
        // Created here on the main thread, so its messages are handled on the main looper.
        weakHandler = new WeakActivityHandler(this);
        TextViewUtil.setFont(tvGabsize);
        TextViewUtil.setFont(tvGb);
        lineSming.setVisibility(View.VISIBLE);
        setScanStatus(true);
        // Posting to the decor view runs scheduleScanFinish on a later main-thread turn, after
        // initView and the rest of setup have returned.
        getWindow().getDecorView().post(this::scheduleScanFinish);
        // Both labels start selected, so the first getSelectCacheSize picks the whole total.
        tvSelect1.setSelected(true);
        tvSelect2.setSelected(true);
        svgaImageView.startAnimation();

    }

    public void setScanStatus(boolean scanning){
        // Does nothing while the bound views are absent.
        if (ivHua1 == null)return;
        // Both images show icon_pro while scanning and icon_round otherwise; the second expression
        // is written inverted but gives the same result.
        ivHua1.setImageResource(scanning?R.mipmap.icon_pro:R.mipmap.icon_round);
        ivHua3.setImageResource(!scanning?R.mipmap.icon_round:R.mipmap.icon_pro);
        if (scanning) {
            try {
                // The presenter's animators are kept so the stopping branch can cancel them; an
                // exception is only printed.
                roundAnim1 = mPresenter.playRoundAnim(ivHua1);
                roundAnim3 = mPresenter.playRoundAnim(ivHua3);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            // This assumes an earlier call with scanning true created both animators; if
            // playRoundAnim threw, these fields are still null.
            roundAnim1.cancel();
            roundAnim3.cancel();
            // Cancelling leaves each image at whatever angle it reached, so a 10 ms rotation
            // brings it back to 0.
            ivHua1.animate().rotation(0).setDuration(10).start();
            ivHua3.animate().rotation(0).setDuration(10).start();
        }
    }
    @OnClick({R.id.iv_back, R.id.tv_delete, R.id.tv_select1, R.id.tv_select2})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }
        else if (id == R.id.tv_delete) {
            LogUtils.d("tv_delete---000---");
            // A non-zero display size means there is something to delete; otherwise the button is
            // in its finish mode and only reports completion.
            if (sizeValue != 0f && sizeValue != 0.0) {
                LogUtils.d("tv_delete---222---");
                // Both boxes take the whole cache directory; one box takes files up to its bytes,
                // and the result screen is given the bytes that went.
                if (selectSize == longTotalSize) {
                    LogUtils.d("tv_delete---333---" + FileUtil.deleteDir(Environment.getExternalStorageDirectory() + "/Android/data/com.smile.gifmaker/cache"));
                } else {
                    selectSize = FileUtil.deleteFiles(Environment.getExternalStorageDirectory() + "/Android/data/com.smile.gifmaker/cache", selectSize);
                }
                deleteResult();
            } else {
                LogUtils.d("tv_delete---111---");
                // Posts ScanFinishEvent on the default EventBus before opening the finish screen.
                // A failure to start that screen is only printed, and the activity closes either
                // way.
                EventBus.getDefault().post(new ScanFinishEvent());
                Intent intent = new Intent().putExtra("title", getString(R.string.tool_gif_show_clear));
                try {
                    intent.setClass(this, NewCleanFinishPlusActivity.class);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }
            // Runs after both branches, even though finish() has already been requested, and
            // records the clean time under this key in the app preferences.
            AppUtil.saveCleanTime(AppPrefs.getEditor(),
                    "gif_show_clean_time");
        }else if (id == R.id.tv_select1) {
            // Each label toggles independently; getSelectCacheSize then recomputes the selection
            // and the button.
            tvSelect1.setSelected(!tvSelect1.isSelected());
            getSelectCacheSize();
        }else if (id == R.id.tv_select2) {
            tvSelect2.setSelected(!tvSelect2.isSelected());
            getSelectCacheSize();
        }
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void netError() {

    }

    public static class WeakActivityHandler extends Handler {

        public WeakReference<GifShowActivity> activityRef;

        public WeakActivityHandler(GifShowActivity activity) {
            super();
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The referent is null once the activity has been collected, and the message is then
            // dropped.
            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().onHandlerMessage(msg);
            }
        }
    }

    public void onHandlerMessage(Message msg) {
        // Only what == 2 is handled, by re-entering scheduleScanFinish; other codes fall through
        // with no action.
        switch (msg.what) {
            case 2:
                scheduleScanFinish();
                return;
        }
    }

    @SuppressLint("SetTextI18n")
    private void delNumber() {
        // The label shows the formatted selected bytes, and the button is disabled when the
        // selection is zero.
        tvDelete.setText(AppUtil.builder("清理 ").append(FileSizeFormatter.format(selectSize)).toString());
        tvDelete.setBackgroundResource(selectSize != 0 ? R.drawable.delete_select_bg : R.drawable.delete_unselect_bg);
        LogUtils.d(AppUtil.builder("delNumber--000---").append(selectSize).toString());
        tvDelete.setEnabled(selectSize != 0);
        //无缓存
        if (sizeValue == 0f || sizeValue == 0.0) {
            LogUtils.d(AppUtil.builder("delNumber--111---").append(selectSize).toString());
            tvDelete.setEnabled(true);
            tvDelete.setText("完成");
            tvDelete.setBackgroundResource(R.drawable.delete_select_bg);
        }
    }

    @SuppressLint("SetTextI18n")
    private void getSelectCacheSize() {
        // Selected bytes follow a fixed split: the first label gives 70%, the second 30%, and both
        // 100%. For a 1000000-byte total, the first alone gives (long)(0.7f*1000000) = 700000 and
        // the second alone gives 300000. The shown number is the display value scaled by the same
        // factor.
        if (tvSelect1.isSelected() && tvSelect2.isSelected()) {
            selectSize = longTotalSize;
            String strSelectSize = FloatFormatter.format(sizeValue);
            tvSelectSize.setText(AppUtil.builder("已经选择：").append(strSelectSize).append(sizeUnit));
        } else if (tvSelect1.isSelected() && !tvSelect2.isSelected()) {
            selectSize = (long) (0.7f * longTotalSize);
            String strSelectSize = FloatFormatter.format(sizeValue * 0.7);
            tvSelectSize.setText(AppUtil.builder("已经选择：").append(strSelectSize).append(sizeUnit));
        } else if (!tvSelect1.isSelected() && tvSelect2.isSelected()) {
            selectSize = (long) (0.3f * longTotalSize);
            String strSelectSize = FloatFormatter.format(sizeValue * 0.3);
            tvSelectSize.setText(AppUtil.builder("已经选择：").append(strSelectSize).append(sizeUnit));
        } else if (!tvSelect1.isSelected() && !tvSelect2.isSelected()) {
            selectSize = 0;
            // With neither label selected, nothing is chosen and the text is a fixed zero.
            tvSelectSize.setText("已经选择：0.0B");
        }
        // Runs last so the button matches the new selectSize.
        delNumber();
    }


    public void deleteResult() {
        // The result screen receives the byte count as the data extra; finish() removes this
        // screen from the back stack.
        Intent intent = new Intent(this, WechatCleanResultActivity.class);
        intent.putExtra("data", selectSize);
        intent.putExtra("title", getString(R.string.tool_gif_show_clear));
        startActivity(intent);
        finish();
    }

    private void scheduleScanFinish() {
        // Marks a scan as requested and schedules a DelayedCallback with code 1 after 800 ms on a
        // new Handler bound to the calling thread's looper.
        pendingScan = true;
        new Handler().postDelayed(new DelayedCallback(this, 1), 800);
        // Message 4 is sent after 500 ms only when nothing has been counted yet and sourcePage is
        // neither of the two names below.
        if (garbageCount > 0) return;
        if ("finishActivity".equals(sourcePage)) return;
        if ("bigGarbageFragment".equals(sourcePage)) return;
        weakHandler.sendEmptyMessageDelayed(4, 500);
    }
    private void runGarbageScan() {
        getScanGarbageResult();
    }

    public void getScanGarbageResult() {
        // Later calls of runScanGarbage leave the shown result as it is.
        if (!isFirst) {
            return;
        }
        isFirst = false;
        // Must be set before updateScanResult, which otherwise returns at once.
        scanGarbageOver = true;
        updateScanResult();
    }


    @SuppressLint("SetTextI18n")
    public void updateScanResult() {
        if (!scanGarbageOver) {
            return;
        }
        setScanStatus(false);
        // The scanning view stays visible and the result view stays hidden until the count-up
        // animation ends.
        lineSming.setVisibility(View.VISIBLE);
        llScannerResult.setVisibility(View.GONE);
        LogUtils.d("isFileExists-00---");
        // Fixed cache directory under external storage; a missing directory counts as zero bytes.
        String path = Environment.getExternalStorageDirectory() + "/Android/data/com.smile.gifmaker/cache";

        if (FileUtil.isFileExists(path)) {
            LogUtils.d("isFileExists-111---");
            longTotalSize = FileUtil.getDirSize(path);
        } else {
            LogUtils.d("isFileExists-222---");
            longTotalSize = 0;
        }

        String strTotalSize = FileSizeFormatter.format(longTotalSize);
        LogUtils.d(AppUtil.concat("strTotalSize-00---", strTotalSize));
        LogUtils.d(AppUtil.builder("strTotalSize--222--").append(longTotalSize).toString());
        sizeUnit = "MB";
        sizeValue = 0;
        // Splits the formatted text into number and unit by suffix. For a text such as 12.5MB,
        // dropping the last two characters gives 12.5 with unit MB. A byte text such as 512B
        // matches none of the two-letter units, so the else branch drops only one character and
        // parses 512.
        String sizeNumber = strTotalSize.substring(0, strTotalSize.length() - 2);
        if (strTotalSize.endsWith("MB")) {
            sizeValue = FloatFormatter.parse(sizeNumber);
            sizeUnit = "MB";
        } else if (strTotalSize.endsWith("GB")) {
            sizeValue = FloatFormatter.parse(sizeNumber);
            sizeUnit = "GB";
        } else if (strTotalSize.endsWith("KB")) {
            sizeValue = FloatFormatter.parse(sizeNumber);
            sizeUnit = "KB";
        } else {
            String byteNumber = strTotalSize.substring(0, strTotalSize.length() - 1);
            sizeValue = FloatFormatter.parse(byteNumber);
            sizeUnit = "B";
        }
        tvGb.setText(sizeUnit);
        String strSelectSize = FloatFormatter.format(sizeValue);
        tvSelectSize.setText(AppUtil.builder("已经选择：").append(strSelectSize).append(sizeUnit));

        // Recomputes selectSize and the button from the new total, using the current label states.
        getSelectCacheSize();

        // The two category labels show the same fixed 70/30 split that getSelectCacheSize applies.
        String strGarbageSize1 = FloatFormatter.format(sizeValue * 0.7);
        tvGarbageSize1.setText(new StringBuilder().append(mSelected).append(strGarbageSize1).append(sizeUnit));
        String strGarbageSize2 = FloatFormatter.format(sizeValue * 0.3);
        tvGarbageSize2.setText(new StringBuilder().append(mSelected).append(strGarbageSize2).append(sizeUnit));


        // Counts the big number up from 0 to sizeValue over 500 ms. The listener is added after
        // start() but before the animation can end, so its end callback still runs: it stops the
        // vector animation and swaps the scanning view for the results.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, sizeValue);
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new RotateTextUpdateListener(tvGabsize, 1));
        animator.start();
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
     * Static entry point that runs the one-time measurement on the given activity. It must be
     * called on the main thread, because the measurement updates views.
     */
    public static void runScanGarbage(GifShowActivity activity) {
        activity.runGarbageScan();
    }


}
