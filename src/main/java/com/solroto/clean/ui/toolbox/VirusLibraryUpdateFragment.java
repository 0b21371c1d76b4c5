/*
 * Shows a timed virus-library update screen. It plays a Lottie animation and fades the root
 * background through three colours over 3 s. A 1–100 counter drives the percentage label and the
 * progress bar. At tick 66 a drawable background replaces the faded colour. When the counter
 * completes, a Handler post opens the finish page. The counter's subscription lives in
 * mCompositeDisposable and the post lives in mHandle, and onDestroyView releases both.
 */
package com.solroto.clean.ui.toolbox;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Handler;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.opip.tool.R;

import com.airbnb.lottie.LottieAnimationView;
import com.solroto.clean.base.SimpleFragment;
import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class VirusLibraryUpdateFragment extends SimpleFragment {
    /**
     * Holds the counter subscription, so onDestroyView can stop it with a single clear call.
     */
    private final CompositeDisposable mCompositeDisposable;
    private final Handler mHandle;
    /**
     * Kept as long literals. The int cast in initView keeps the low 32 bits, so values above
     * Integer.MAX_VALUE become negative ints with the same ARGB bit pattern.
     */
    private final long firstColor;
    private final long secondColor;
    private final long thirdColor;

    public VirusLibraryUpdateFragment() {
        this.mCompositeDisposable = new CompositeDisposable();
        this.mHandle = new Handler();
        this.firstColor = 4294929752L;
        this.secondColor = 4294946048L;
        this.thirdColor = 4280800920L;
    }

    public final CompositeDisposable getMCompositeDisposable() {
        return this.mCompositeDisposable;
    }

    public final Handler getMHandle() {
        return this.mHandle;
    }

    @Override
    public void initView() {
        ((LottieAnimationView) getView().findViewById(R.id.virus_library_update_animation)).setImageAssetsFolder("anim/images_virus_update");
        ((LottieAnimationView) getView().findViewById(R.id.virus_library_update_animation)).setAnimation("anim/data_virus_update.json");
        ((LottieAnimationView) getView().findViewById(R.id.virus_library_update_animation)).playAnimation();

        // Fade the background through the three ARGB colours
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt((ConstraintLayout) getView().findViewById(R.id.virus_bg), "backgroundColor", new int[]{(int) this.firstColor, (int) this.secondColor, (int) this.thirdColor});
        Intrinsics.checkNotNullExpressionValue(objectAnimator, "ofInt(virus_bg, \"backgro…nt(), thirdLevel.toInt())");
        // Without ArgbEvaluator, the animator would interpolate the packed int as a plain number.
        // The in-between values would then mix the channels instead of blending the colours.
        objectAnimator.setEvaluator(new ArgbEvaluator());
        // The fade ends at 3000 ms, before tick 66 arrives at 65 × 50 = 3250 ms. The drawable swap
        // therefore replaces the final colour rather than cutting into the fade.
        objectAnimator.setDuration(3000);
        objectAnimator.start();
        // Emits 1 to 100, one value every 50 ms starting immediately. The last value lands at 99 ×
        // 50 = 4950 ms, and the finish page follows about 200 ms later.
        Observable.intervalRange(1L, 100L, 0L, 50L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            public void onSubscribe(Disposable disposable) {
                Intrinsics.checkNotNullParameter(disposable, "d");
                // Adding the subscription here lets onDestroyView stop the counter before it
                // reaches 100.
                getMCompositeDisposable().add(disposable);
            }

            public void onComplete() {
                // No activity check is made here; jumpFinishPage checks whether the page is gone
                // when the post runs.
                getMHandle().postDelayed(() -> jumpFinishPage(), 200L);
            }

            public void onNext(Long tick) {
                ((AppCompatTextView) getView().findViewById(R.id.virus_library_update_label)).setText(tick + "%");
                ((ProgressBar) getView().findViewById(R.id.virus_library_update_progress)).setProgress((int) tick.longValue());
                // An exact match, so the swap happens once; every tick after 66 keeps the
                // drawable.
                if (tick.longValue() == 66) {
                    ((ConstraintLayout) getView().findViewById(R.id.virus_bg)).setBackgroundResource(R.drawable.security_center_common_bg);
                }

            }

            // An error stops the counter with no completion, so the finish page is not opened.
            public void onError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
            }
        });
    }

    /**
     * The end of the update: the security finish page with the update's id, then this page
     * closes; skipped once the page is gone.
     */
    private void jumpFinishPage() {
        Activity activity = this.mActivity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        NewCleanSecurityFinishPlusActivity.Companion.start(activity, 106, true);
        activity.finish();
    }

    @Override
    public void onDestroyView() {
        // The animation is cancelled only if the view is found and still running.
        if (getView().findViewById(R.id.virus_library_update_animation) != null &&
                ((LottieAnimationView) getView().findViewById(R.id.virus_library_update_animation)).isAnimating()) {
            ((LottieAnimationView) getView().findViewById(R.id.virus_library_update_animation)).cancelAnimation();
        }
        super.onDestroyView();
        // Disposing the composite stops any remaining ticks so none write to destroyed views; the
        // finish page still posted is dropped with them.
        this.mCompositeDisposable.clear();
        this.mHandle.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_virus_library_update;
    }
}
