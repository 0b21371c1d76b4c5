/*
 * Runs a timed whole-storage scan screen. Once read and write storage permission is granted, two
 * RxJava timers and a Lottie animation start together: one timer cycles storage-root paths into a
 * label, and the other counts a percentage that drives background colour stages. When the
 * percentage reaches 100, the time and a virus count are saved to shared preferences and the
 * finish screen opens. If permission is refused, a dialog offers app settings or exit, and
 * returning from settings repeats the request. Every subscription goes into one
 * CompositeDisposable that onDestroy disposes.
 */
package com.solroto.clean.ui.viruskilloverall;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.opip.tool.R;

import com.solroto.clean.base.BaseActivity;
import com.solroto.clean.databinding.ActivityVirusKillOverallBinding;
import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;

import app.bridge.AppContextHolder;

import app.bridedex.FloatFormatter;
import app.bridedex.StatusBarUtils;

import util.AppUtils;

import clean.callbacks.CleanCallback;
import ui.presenter.VirusKillSubscriber;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Ref;

import java.io.File;
import java.util.concurrent.TimeUnit;
import app.mireria.MireRiaCallback;
import io.reactivex.functions.Predicate;

public final class VirusKillOverallActivity extends BaseActivity<ActivityVirusKillOverallBinding> {

    /**
     * Created in initData before the first request; onResume reuses it after a settings visit.
     */
    private RxPermissions rxPermissions;
    /**
     * Holds the permission, scan and progress subscriptions so they can all be stopped together.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Set only when the settings screen was actually launched, so onResume repeats the permission
     * request once and then clears it.
     */
    private boolean isGotoSetting;

    /**
     * These are opaque ARGB colours for the three background stages, used in the order red, orange, green.
     */
    private final int redBackground = 0xFFFF6D58;
    private final int orangeBackground = 0xFFFFAD00;
    private final int greenBackground = 0xFF02D086;

    {
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setStatusBarDarkTheme(false);
        getBinding().pageTitleView.setTitleText(getString(R.string.tool_kill_virus_overall));
        initData();
    }

    @Override
    public void onDestroy() {
        getBinding().lottieVirusKillOverall.cancelAnimation();
        // Disposing stops pending timer ticks that would otherwise write to the views of a
        // destroyed activity.
        if (!compositeDisposable.isDisposed())
            compositeDisposable.dispose();
        super.onDestroy();
    }

    public void initData() {
        rxPermissions = new RxPermissions(this);
        checkStoragePermission();
    }

    private void checkStoragePermission() {
        final String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Results are observed on the main thread because handling them updates views and starts
        // animations.
        Disposable disposable = rxPermissions.request(perms).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CleanCallback(this, 0));
        compositeDisposable.add(disposable);
    }

    /**
     * The storage permission request answered.
     */
    public static void onStoragePermissionResult(VirusKillOverallActivity activity, Boolean result) {
        // On a grant, both timers and the animation start at once, and each timer waits one second
        // before its first tick. On a refusal nothing starts until the user picks a dialog button.
        if (result) {
            activity.updateProgress();
            activity.scanFiles();
            activity.virusKillOverallStart();
        } else {
            activity.showPermissionDialog();
        }
    }

    /**
     * 手动去设置里面
     */
    private void goSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI points the settings screen at this app's own details page.
        intent.setData(Uri.parse("package:" + getPackageName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no activity handles the intent, nothing opens and the flag stays false, so onResume
        // will not ask again.
        if (intent.resolveActivity(getPackageManager()) != null) {
            setIsGotoSetting(true);
            startActivity(intent);
        }
    }


    /**
     * 显示弹框提示用户手动打开权限
     */
    private void showPermissionDialog() {
        // The wrapper lets both button lambdas reach the same dialog instance.
        Ref.ObjectRef<AlertDialog> dialog = new Ref.ObjectRef<>();
        dialog.element = new AlertDialog.Builder(this).create();
        // The dialog is built before this check but never shown on a finishing activity.
        if (isFinishing()) {
            return;
        }
        dialog.element.show();
        Window window = dialog.element.getWindow();
        // Without a window, the dialog is shown with no custom layout and no button handlers.
        if (window != null) {
            window.setContentView(R.layout.alite_redp_send_dialog);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;//调整位置
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView btnSettings = window.findViewById(R.id.btnOk);
            TextView btnExit = window.findViewById(R.id.btnCancle);
            TextView tipTxt = window.findViewById(R.id.tipTxt);
            TextView tipContent = window.findViewById(R.id.content);
            btnExit.setText("退出");
            btnSettings.setText("去设置");
            tipTxt.setText("提示!");
            tipContent.setText("全盘杀毒无法使用，请先开启文件读写权限。");
            btnSettings.setOnClickListener(view -> {
                dialog.element.dismiss();
                goSetting();
            });
            btnExit.setOnClickListener(view -> {
                dialog.element.dismiss();
                finish();
            });
        }
    }

    //扫描手机内部文件
    private void scanFiles() {
        // count mirrors the latest tick and ends the timer; index is the position of the path
        // currently shown.
        Ref.LongRef count = new Ref.LongRef();
        Ref.LongRef index = new Ref.LongRef();
        //手机内部存储器  绝对路径 sdcard下所有文件/文件夹
        Ref.ObjectRef<File[]> files = new Ref.ObjectRef<>();
        // listFiles returns null when the directory cannot be read, which onScanFileTick treats
        // like an empty list.
        files.element = Environment.getExternalStorageDirectory().listFiles();
        // Ticks 0, 1, 2… come every 50 ms, shifted by one second. The timer stops once count
        // reaches 300, about 1000 + 50×301 ≈ 16 s, possibly a few ticks late because count is
        // written after the hop to the main thread.
        Observable<Long> timer = Observable.interval(50, TimeUnit.MILLISECONDS).delay(1000, TimeUnit.MILLISECONDS, Schedulers.computation(), false);
        Disposable disposable = timer.takeWhile(
                tick -> count.element < 300L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VirusKillSubscriber(count, index, files, this));
        compositeDisposable.add(disposable);
    }

    /**
     * A tick of scanFiles: shows the next entry of the storage root.
     */
    public static void onScanFileTick(Ref.LongRef count, Ref.LongRef index, Ref.ObjectRef<File[]> files, VirusKillOverallActivity activity, Long tick) {
        // Stored before the empty check so the timer still ends when nothing is listed.
        count.element = tick;
        // 目录无法读取或为空时不显示文件路径
        if (files.element == null || files.element.length == 0) {
            return;
        }
        // With three entries, index goes 1, 2, 0, 1…, so the first path shown is entry 1. With one
        // entry it stays at 0.
        long current = index.element;
        if (current < files.element.length - 1) {
            index.element = current + 1;
        } else {
            index.element = 0;
        }
        activity.getBinding().tvScanningProgressFile
                .setText(activity.getString(R.string.scanning_file, files.element[(int) index.element].getAbsolutePath()));
    }

    private void setIsGotoSetting(boolean isGotoSetting) {
        this.isGotoSetting = isGotoSetting;

    }

    private void transitionBackgroundVirus() {
        // Runs at tick 15. ArgbEvaluator blends each colour channel separately rather than
        // interpolating the packed int, taking red to orange over 1000 ms.
        ValueAnimator colorAnimator = ObjectAnimator.ofInt(getBinding().rootView, "backgroundColor", redBackground, orangeBackground);
        colorAnimator.setEvaluator(new ArgbEvaluator());
        colorAnimator.setDuration(1000);
        colorAnimator.start();

    }


    /**
     * This starts from orangeBackground, where the previous transition ended, so the colour continues
     * without a jump.
     */
    private void transitionBackgroundNet() {
        ValueAnimator colorAnimator = ObjectAnimator.ofInt(getBinding().rootView, "backgroundColor", orangeBackground, greenBackground);
        colorAnimator.setEvaluator(new ArgbEvaluator());
        colorAnimator.setDuration(1000);
        colorAnimator.start();
    }


    private void transitionBackgroundFinal() {
        // Runs at tick 60 and replaces the animated solid colour with a drawable.
        getBinding().rootView.setBackground(getDrawable(R.drawable.bg_gradient_soft_check));
    }

    private void updateProgress() {
        // Written on the main thread with the latest percentage shown.
        Ref.IntRef count = new Ref.IntRef();
        // Tick n arrives about 1000 + 150×(n+1) ms after subscribing, so tick 100 comes at roughly
        // 16.2 s.
        Observable<Long> timer = Observable.interval(150, TimeUnit.MILLISECONDS)
                .delay(1000, TimeUnit.MILLISECONDS, Schedulers.computation(), false);

        Disposable disposable = timer.takeWhile((Predicate<Long>) new MireRiaCallback(count, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    int progress = (int) tick.longValue();
                    count.element = progress;
                    switch (progress) {
                        case 15:
                            transitionBackgroundVirus();
                            break;
                        case 30:
                            transitionBackgroundNet();
                            break;
                        case 60:
                            transitionBackgroundFinal();
                            break;
                        case 100:
                            virusKillOverallEnd();
                            break;
                    }
                    // Only 0 to 100 are displayed, so a tick that slips through after 100 leaves
                    // the label at 100%.
                    if (tick < 101L) {
                        getBinding().tvProgress.setText(tick + "%");
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * The take-while test of updateProgress: ticks pass while the shown progress is below 100.
     */
    public static boolean shouldContinueProgress(Ref.IntRef count, Long tick) {
        // The tick itself is ignored; the decision rests only on the last percentage the
        // subscriber stored.
        return count.element < 100;
    }

    private void virusKillOverallEnd() {
        // Records when the scan finished, under the same preferences file as the count below.
        SharedPreferences.Editor editor = AppUtils.getNamedPrefs(AppContextHolder.getContext(), "key_caches_files").edit();
        editor.putLong("kill_virus_overall_time", System.currentTimeMillis()).apply();
        String randomNum = FloatFormatter.randomNumberString(10000, 50000);
        // parseInt throws NumberFormatException if the returned text is not a plain integer.
        int virusCount = Integer.parseInt(randomNum);
        AppUtils.getNamedPrefs(AppContextHolder.getContext(), "key_caches_files").edit().putInt("all_virus_kill_num", virusCount).apply();
        NewCleanSecurityFinishPlusActivity.Companion.start(this, 107, true);
        // Finishing removes the scan screen, so Back from the result screen does not return here.
        finish();
    }

    private void virusKillOverallStart() {
        // Both paths are relative to the app's assets folder.
        getBinding().lottieVirusKillOverall.setAnimation("anim/data_virus_kill_overall.json");
        getBinding().lottieVirusKillOverall.setImageAssetsFolder("anim/images_virus_kill_overall");
        getBinding().lottieVirusKillOverall.playAnimation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_virus_kill_overall;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here and resuming in onResume keeps the animation in step with the screen's
        // visibility.
        getBinding().lottieVirusKillOverall.pauseAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        getBinding().lottieVirusKillOverall.resumeAnimation();
        // Returning from settings re-requests permission, which either starts the scan or shows
        // the dialog again.
        if (isGotoSetting) {
            checkStoragePermission();
            isGotoSetting = false;
        }
    }
}
