/*
 * Runs one of several unrelated main-thread tasks, chosen by an integer code, against a target
 * given at construction. Codes 0 and 1 forward an ad click or ad-loaded event to a listener, 2
 * loads a fragment's first card, 3 plays an access screen's shrink, slide-out and frame animation,
 * 4 adds a placeholder Wi-Fi scan row, and any other code restarts the torch sequence at its next
 * step. The target must match the type its code casts to, or run throws ClassCastException.
 */
package app.ad;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import app.util.DimensionUtils;

import com.solroto.clean.ui.clean.fragment.NewPlusCleanMainFragment;
import com.solroto.clean.ui.main.widget.AccessAnimView;
import com.solroto.clean.ui.toolbox.WiFiSecurityMeasureFragment;

import app.clean.TorchManager;
import app.ui.anim.AccessAnimListener;
import app.wifi.ScanItem;
import app.wifi.ScanState;

import kotlin.jvm.internal.Intrinsics;

import app.ui.access.SlideEndListener;
import app.ui.access.AccessAnimHolder;
import app.ui.access.ShrinkEndListener;

import ui.dispatch.SplashAdLoader;

import app.adcore.AdEventListener;

public final class DispatchRunnable implements Runnable {

    /** Selects which posted task {@link #run()} performs. */
    public final int type;

    /**
     * Its runtime type depends on type: a RewardAdListener, SplashAdLoader, fragment,
     * AccessAnimHolder or Context.
     */
    public final Object target;

    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int collapsedHeight;
        int taskType = this.type;
        // Starts at 1 because the same variable goes to AccessAnimListener before it becomes the
        // 1-based drawable counter in case 3.
        int frame = 1;
        switch (taskType) {
            case 0:
                // With no listener set, the click is dropped.
                AdEventListener adEventListener = ((RewardAdListener) this.target).owner.listener;
                if (adEventListener != null) {
                    adEventListener.onAdClick();
                    return;
                }
                return;
            case 1:
                SplashAdLoader splashAdLoader = (SplashAdLoader) this.target;
                AdEventListener splashListener = splashAdLoader.listener;
                if (splashListener != null) {
                    splashListener.onAdLoaded();
                    return;
                }
                return;
            case 2:
                NewPlusCleanMainFragment.loadFirstCard((NewPlusCleanMainFragment) this.target);
                return;
            case 3:
                AccessAnimHolder accessAnimHolder = (AccessAnimHolder) this.target;
                AccessAnimView accessAnimView = accessAnimHolder.animView;
                accessAnimView.topView.setVisibility(View.GONE);
                collapsedHeight = DimensionUtils.dpToPx(150.0f);
                // Shrinks the content from screen height to the collapsed height over 500 ms.
                ValueAnimator heightAnimator = ValueAnimator.ofInt(DimensionUtils.screenHeight(), collapsedHeight);
                accessAnimView.heightAnimator = heightAnimator;
                heightAnimator.setDuration(500L);
                accessAnimView.heightAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) accessAnimView.contentLayout.getLayoutParams();
                // frame is still 1 here; moving the frame loop above this line would pass 21
                // instead.
                accessAnimView.heightAnimator.addUpdateListener(new AccessAnimListener(accessAnimView, layoutParams, frame));
                accessAnimView.heightAnimator.addListener(new ShrinkEndListener(accessAnimView));
                // The slide view moves up to minus 706 units while fading to clear over 700 ms,
                // outlasting the 500 ms shrink.
                PropertyValuesHolder slideUp = PropertyValuesHolder.ofFloat("translationY", accessAnimView.slideView.getTranslationY(), DimensionUtils.dpToPx(706.0f) * (-1));
                ObjectAnimator slideOutAnimator = ObjectAnimator.ofPropertyValuesHolder(accessAnimView.slideView, slideUp, PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f));
                slideOutAnimator.setDuration(700L);
                slideOutAnimator.addListener(new SlideEndListener(accessAnimView));
                slideOutAnimator.start();
                AnimationDrawable animationDrawable = new AnimationDrawable();
                animationDrawable.setOneShot(true);
                // Adds drawables icon_one_key_speed_1 to _20 at 50 ms each, so the one-shot
                // animation lasts 1000 ms.
                while (frame <= 20) {
                    int identifier = accessAnimView.getResources().getIdentifier("icon_one_key_speed_" + frame, "drawable", accessAnimView.context.getPackageName());
                    animationDrawable.addFrame(accessAnimView.getResources().getDrawable(identifier), 50);
                    frame++;
                }
                accessAnimView.speedAnimView.setBackground(animationDrawable);
                animationDrawable.start();
                return;
            case 4:
                WiFiSecurityMeasureFragment wiFiSecurityMeasureFragment = (WiFiSecurityMeasureFragment) this.target;
                Intrinsics.checkNotNullParameter(wiFiSecurityMeasureFragment, "this$0");
                wiFiSecurityMeasureFragment.addScanItem(new ScanItem(0, "===\u5360\u4f4d\u7b262==", ScanState.EMPTY), true);
                return;
            default:
                Context context = (Context) this.target;
                Intrinsics.checkNotNullParameter(context, "$context");
                TorchManager torchManager = TorchManager.INSTANCE;
                // The torch is turned off before the index moves, so each step starts from off.
                torchManager.setTorch(context, false);
                // Advances and wraps: with 3 durations, index 2 becomes 0. An empty sosDurations
                // list makes the modulo throw ArithmeticException.
                TorchManager.currentIndex = (TorchManager.currentIndex + 1) % TorchManager.sosDurations.size();
                torchManager.start(context);
                return;
        }
    }
}
