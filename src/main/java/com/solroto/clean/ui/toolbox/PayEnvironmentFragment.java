/*
 * Runs a timed payment-environment check screen. initView builds a list of Lottie frame segments,
 * one for each payment app the install checks find, and plays them one after another by chaining
 * through playAnimation's end listener. At the same time, a five-tick RxJava timer marks one of
 * five rows per tick through the lazily built adapter and posts a DelayedAction for each tick.
 * After the timer completes, a Handler post opens the finish page and closes the host activity.
 * onDestroyView cancels the animation, disposes the stored Disposable and clears the Handler, so
 * no pending work reaches a destroyed view.
 */
package com.solroto.clean.ui.toolbox;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import utils.AppCheckUtil;
import app.wifi.AnimItem;
import app.wifi.PayItem;
import app.wifi.ScanState;


import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import cn.opip.tool.R;

import com.airbnb.lottie.LottieAnimationView;
import com.solroto.clean.base.SimpleFragment;
import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;
import com.solroto.clean.ui.toolbox.adapter.PayEnvironmentAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import tasks.DelayedAction;
import app.ui.click.FragmentClickListener;
import app.bridedex.AppPrefs;
import util.AppUtil;

public final class PayEnvironmentFragment extends SimpleFragment {
    /**
     * Set in the timer's onSubscribe. Reading it through getMDisposable before that point throws
     * instead of returning null.
     */
    public Disposable mDisposable;

    private final String PINDUODUO_PACKAGE;
    private final String TAOBAO_PACKAGE;
    /**
     * Segments in the order their install checks run in initView. index points at the segment
     * playing now; it starts at 0 and only moves forward.
     */
    private final List<AnimItem> animList;
    private int index;
    private final List<PayItem> mPayData;
    /**
     * The adapter is created on the first getMAdapter call and reused after that, so the
     * RecyclerView and the timer callbacks share one instance.
     */
    private final Lazy mAdapterLazy;
    /**
     * Every delayed step on this screen is posted here, so one removeCallbacksAndMessages(null)
     * call in onDestroyView drops them all.
     */
    private final Handler mHandle;

    public PayEnvironmentFragment() {
        this.PINDUODUO_PACKAGE = "com.xunmeng.pinduoduo";
        this.TAOBAO_PACKAGE = "com.taobao.taobao";
        this.animList = new ArrayList();
        this.mHandle = new Handler();
        this.mAdapterLazy = LazyKt.lazy(PayEnvironmentAdapterFactory.INSTANCE);
        // Five rows, each starting as WAIT with the waiting icon. Their positions 0–4 match the
        // timer ticks 0–4 that updateItemScan receives.
        this.mPayData = CollectionsKt.listOf(
                new PayItem(R.mipmap.scan_waiting, "支付环境", ScanState.WAIT),
                new PayItem(R.mipmap.scan_waiting, "微信账号", ScanState.WAIT),
                new PayItem(R.mipmap.scan_waiting, "账号绑定", ScanState.WAIT),
                new PayItem(R.mipmap.scan_waiting, "绑定银行卡", ScanState.WAIT),
                new PayItem(R.mipmap.scan_waiting, "隐私信息", ScanState.WAIT));
    }

    /**
     * Forwards to the host activity's back handling. It does nothing once the fragment has no
     * activity.
     */
    public static void handleBackClick(PayEnvironmentFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Activity activity = fragment.mActivity;
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * The guard keeps a late Handler post from starting the finish page from a detached or closing
     * fragment. The host is finished after the start, so BACK does not return to this scan.
     */
    public final void jumpFinishPage() {
        Activity activity = this.mActivity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AppUtil.saveCleanTime(AppPrefs.getEditor(), "save_pay_detection_time");
        NewCleanSecurityFinishPlusActivity.Companion.start(this.mActivity, 102, true);
        activity.finish();
    }

    /**
     * Plays frames item.start to item.end and shows item.label. When the segment ends, the
     * listener advances index and calls this method again for the next segment.
     */
    private final void playAnimation(final AnimItem item) {
        ((LottieAnimationView) getView().findViewById(R.id.pay_animation)).setMinAndMaxFrame(item.start, item.end);
        // A repeat of 0 leaves the view's current repeat count as it is.
        if (item.repeat > 0) {
            ((LottieAnimationView) getView().findViewById(R.id.pay_animation)).setRepeatCount(item.repeat);
        }
        ((LottieAnimationView) getView().findViewById(R.id.pay_animation)).removeAllAnimatorListeners();
        ((LottieAnimationView) getView().findViewById(R.id.pay_animation)).playAnimation();
        ((AppCompatTextView) getView().findViewById(R.id.pay_animation_label)).setText(item.label);
        ((LottieAnimationView) getView().findViewById(R.id.pay_animation)).addAnimatorListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Move on to the next segment; the last one is repeated
                if (PayEnvironmentFragment.this.animList.size() < 2) {
                } else if (PayEnvironmentFragment.this.getIndex() + 1 < PayEnvironmentFragment.this.animList.size()) {
                    PayEnvironmentFragment.this.setIndex(PayEnvironmentFragment.this.getIndex() + 1);
                    AnimItem animItem = animList.get(getIndex());
                    // Example with three segments: ending 0 plays 1 once; ending 1 plays 2 with
                    // repeat 4, so it runs four more times. After that, index+1 equals the size
                    // and the chain stops.
                    if (getIndex() != animList.size() - 1) {
                        playAnimation(animItem);
                    } else {
                        animItem.repeat = 4;
                        playAnimation(animItem);
                    }
                }
            }
        });
    }

    public final int getIndex() {
        return this.index;
    }

    public final PayEnvironmentAdapter getMAdapter() {
        return (PayEnvironmentAdapter) this.mAdapterLazy.getValue();
    }

    /**
     * Mirrors a Kotlin lateinit property. It throws UninitializedPropertyAccessException if
     * onSubscribe has not run yet.
     */
    public final Disposable getMDisposable() {
        Disposable disposable = this.mDisposable;
        if (disposable != null) {
            return disposable;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mDisposable");
        throw null;
    }

    public final Handler getMHandle() {
        return this.mHandle;
    }

    @Override
    public void initView() {
        ((AppCompatTextView) getView().findViewById(R.id.back_title)).setOnClickListener(new FragmentClickListener(this, 13));
        ((LottieAnimationView) getView().findViewById(R.id.pay_animation)).setImageAssetsFolder("anim/images_pay_environment");
        ((LottieAnimationView) getView().findViewById(R.id.pay_animation)).setAnimation("anim/data_pay_environment.json");
        // The order of these checks fixes the play order. Their frame ranges 1–25, 26–50, 51–75
        // and 76–100 follow each other without gaps.
        if (AppCheckUtil.isWeChatInstalled()) {
            AnimItem animItem = new AnimItem("正在检测微信支付账号", 1, 25, 0);
            this.animList.add(animItem);
        }

        // Alipay counts as installed when its URI scheme resolves to an activity
        Context context = this.mActivity;
        Uri alipayUri = Uri.parse("alipays://platformapi/startApp");
        if (new Intent(Intent.ACTION_VIEW, alipayUri).resolveActivity(context.getPackageManager()) != null) {
            AnimItem animItem = new AnimItem("正在检测支付宝支付账号", 26, 50, 0);
            this.animList.add(animItem);
        }
        if (AppCheckUtil.isAppInstalled(TAOBAO_PACKAGE)) {
            AnimItem animItem = new AnimItem("正在检测淘宝支付账号", 51, 75, 0);
            this.animList.add(animItem);
        }
        if (AppCheckUtil.isAppInstalled(PINDUODUO_PACKAGE)) {
            AnimItem animItem = new AnimItem("正在检测拼多多支付账号", 76, 100, 0);
            this.animList.add(animItem);
        }
        // When no app is found, the 26–50 range plays with repeat 4 and is never added to
        // animList.
        if (this.animList.size() == 0) {
            AnimItem animItem = new AnimItem("正在检测支付账号", 26, 50, 4);
            playAnimation(animItem);
        } else {
            AnimItem animItem = this.animList.get(this.index);
            // A single segment gets repeat 4, since the end listener will not chain anything after
            // it.
            if (this.animList.size() == 1) {
                animItem.repeat = 4;
            }
            playAnimation(animItem);
        }
        ((RecyclerView) getView().findViewById(R.id.recycle_view)).setLayoutManager(
                new BanScrollLayoutManager(this.mActivity, false));
        ((RecyclerView) getView().findViewById(R.id.recycle_view)).setHasFixedSize(true);
        ((RecyclerView) getView().findViewById(R.id.recycle_view)).setAdapter(getMAdapter());
        // The rows are set before the timer starts, because tick 0 arrives immediately and updates
        // row 0.
        getMAdapter().setPayData(this.mPayData);
        // Emits 0 to 4, the first at once and then every 800 ms. Tick 4 lands at 3200 ms and the
        // stream then completes. Its DelayedAction runs at about 4000 ms and the finish page opens
        // at about 4800 ms.
        Observable.intervalRange(0L, 5L, 0L, 800L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    public void onSubscribe(Disposable d) {
                        Intrinsics.checkNotNullParameter(d, "d");
                        // Stored so that onComplete and onDestroyView can dispose the
                        // subscription.
                        setMDisposable(d);
                    }

                    public void onComplete() {
                        Activity activity = PayEnvironmentFragment.this.mActivity;
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        // The 1600 ms delay is longer than the 800 ms DelayedAction for the last
                        // tick, so that action runs before the page changes.
                        getMHandle().postDelayed(() -> jumpFinishPage(), 1600L);
                        getMDisposable().dispose();
                    }

                    public void onNext(Long tick) {
                        // The tick value is used directly as the row position in mPayData.
                        getMAdapter().updateItemScan(tick.intValue());
                        getMHandle().postDelayed(new DelayedAction(PayEnvironmentFragment.this, tick, 1), 800L);
                    }

                    // An error ends the stream without a completion, so the finish page is not
                    // opened.
                    public void onError(Throwable e) {
                        Intrinsics.checkNotNullParameter(e, "e");
                    }
                });
    }

    @Override
    public void onDestroyView() {
        if (getView().findViewById(R.id.pay_animation) != null &&
                ((LottieAnimationView) getView().findViewById(R.id.pay_animation)).isAnimating()) {
            ((LottieAnimationView) getView().findViewById(R.id.pay_animation)).cancelAnimation();
        }
        // getMDisposable throws here if the timer subscription was never made.
        if (!getMDisposable().isDisposed()) {
            getMDisposable().dispose();
        }
        // Drops the row results and the finish page still posted, so none runs after the view.
        this.mHandle.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setMDisposable(Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "<set-?>");
        this.mDisposable = disposable;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pay_environment;
    }
}
