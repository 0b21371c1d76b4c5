/*
 * Runs the camera scan screen. initView wires the back title to the activity's back handling and
 * loads the scan animation. onScanClick hides the clicked view, loops the animation and subscribes
 * a tick stream that writes a percentage label and the progress bar. The stream's disposable is
 * kept in the fragment's CompositeDisposable so that onDestroyView can clear it after cancelling
 * the animation.
 */
package com.solroto.clean.ui.toolbox;

import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import cn.opip.tool.R;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.solroto.clean.base.SimpleFragment;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import app.ads2.DelayedCallback;
import ui.click2.DispatchClickListener;

/**
 * Camera scan: the start button plays the scan animation while the progress counts 1% to 100%
 * every 50 ms; then the scan time is stored and the security finish page opens with the camera
 * scan's id.
 */
public final class CameraScanFragment extends SimpleFragment {
    /**
     * Posts the closing callback 200 ms after the last tick.
     */
    private final Handler mHandle = new Handler();
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_camera_scan;
    }

    @Override
    public void initView() {
        getView().findViewById(R.id.back_title).setOnClickListener(view -> {
            if (mActivity != null) {
                mActivity.onBackPressed();
            }
        });
        ((LottieAnimationView) getView().findViewById(R.id.camera_scan_animation)).setAnimation("anim/data_camera_scan.json");
        getView().findViewById(R.id.camera_scan_button).setOnClickListener(new DispatchClickListener(this, 9));
    }

    /**
     * The start button: it hides and the scan begins.
     */
    public static void onScanClick(CameraScanFragment fragment, View view) {
        view.setVisibility(View.GONE);
        LottieAnimationView animation = fragment.getView().findViewById(R.id.camera_scan_animation);
        animation.setRepeatCount(LottieDrawable.INFINITE);
        animation.playAnimation();
        // intervalRange(1, 100, 0, 50 ms) emits 1 at once, then 2 through 100 at 50 ms intervals,
        // so 100 arrives after 99 × 50 = 4950 ms. observeOn moves each tick to the main thread
        // before it touches views. Errors are ignored, and completion posts the callback.
        fragment.mCompositeDisposable.add(Observable.intervalRange(1L, 100L, 0L, 50L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    ((AppCompatTextView) fragment.getView().findViewById(R.id.camera_scan_label)).setText(tick + "%");
                    ((ProgressBar) fragment.getView().findViewById(R.id.camera_scan_progress)).setProgress(tick.intValue());
                }, e -> {
                }, () -> fragment.mHandle.postDelayed(new DelayedCallback(fragment, 4), 200L)));
    }

    @Override
    public void onDestroyView() {
        ((LottieAnimationView) getView().findViewById(R.id.camera_scan_animation)).cancelAnimation();
        // Disposes the tick stream, so no tick reaches the views once they are gone.
        mCompositeDisposable.clear();
        super.onDestroyView();
    }
}
