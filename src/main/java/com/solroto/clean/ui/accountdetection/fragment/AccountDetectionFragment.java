/*
 * Runs a timed account-check screen: a Lottie animation plays while a RecyclerView shows four
 * fixed PayItem rows that are updated one by one, then four more, and then the app moves on to a
 * finish screen. initView sets up the animation and list and calls scanFirstGroup, whose Rx
 * interval ticks once per row. When that completes, a Handler post starts scanSecondGroup, and its
 * completion posts onAnimationComplete. The live subscription is kept in mDisposable and queued
 * work in mHandle, and onDestroyView clears both. isViewDestroy and isDestroy let delayed steps
 * stop once the view is gone.
 */
package com.solroto.clean.ui.accountdetection.fragment;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import logging.Logger;

import kotlin.collections.CollectionsKt;

import cn.opip.tool.R;

import com.airbnb.lottie.LottieAnimationView;
import com.solroto.clean.base.SimpleFragment;
import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;
import com.solroto.clean.ui.toolbox.BanScrollLayoutManager;
import com.solroto.clean.ui.toolbox.adapter.AccountDetectionAdapter;

import scan.ScanProgressRunnable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;


import app.wifi.PayItem;
import app.wifi.ScanState;
import app.ui.click.FragmentClickListener;
import app.bridedex.AppPrefs;
import util.AppUtil;

/**
 * Description 账号检测
 */
public final class AccountDetectionFragment extends SimpleFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_detection;
    }

    /**
     * Assets folder that Lottie loads the animation's images from; initView pairs it with
     * animationJson.
     */
    private final String animationImage = "anim/account_detection";
    private final String animationJson = "anim/data_account_detection.json";
    // 支付相关数据
    private final List<PayItem> mPayDataFirst = CollectionsKt.listOf(new PayItem[]{
            new PayItem(R.mipmap.scan_waiting, "支付环境", ScanState.WAIT),
            new PayItem(R.mipmap.scan_waiting, "微信账号", ScanState.WAIT),
            new PayItem(R.mipmap.scan_waiting, "账号防盗", ScanState.WAIT),
            new PayItem(R.mipmap.scan_waiting, "扫二维码", ScanState.WAIT)
    });
    /**
     * Second batch of four WAIT rows, swapped in by scanSecondGroup with a fresh adapter; it must
     * also stay at four entries to match that pass's tick count.
     */
    private final List<PayItem> mPayDataSecond = CollectionsKt.listOf(new PayItem[]{
            new PayItem(R.mipmap.scan_waiting, "绑定银行卡", ScanState.WAIT),
            new PayItem(R.mipmap.scan_waiting, "零钱包", ScanState.WAIT),
            new PayItem(R.mipmap.scan_waiting, "隐私保护", ScanState.WAIT),
            new PayItem(R.mipmap.scan_waiting, "网络环境", ScanState.WAIT)
    });

    /**
     * Holds the subscription of whichever pass ran last, since each onSubscribe overwrites it; it
     * stays null until scanFirstGroup subscribes.
     */
    public Disposable mDisposable;
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that built
     * the fragment. All delayed row and next-step work goes through it so that onDestroyView can
     * drop it in one call.
     */
    private final Handler mHandle = new Handler();
    private AccountDetectionAdapter mAdapter;
    /**
     * Set false in initView and true in onDestroyView; isDestroy reads it.
     */
    private boolean isViewDestroy;

    public final String getAnimationImage() {
        return animationImage;
    }

    public final String getAnimationJson() {
        return animationJson;
    }

    /**
     * Throws UninitializedPropertyAccessException when no pass has subscribed yet; the throw null
     * after it is never reached and only satisfies Java's return rules.
     */
    public final Disposable getMDisposable() {
        Disposable disposable = mDisposable;
        if (disposable != null) {
            return disposable;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mDisposable");
        throw null;
    }

    public final void setMDisposable(Disposable disposable) {
        // A null argument is rejected with an exception instead of being stored.
        Intrinsics.checkNotNullParameter(disposable, "<set-?>");
        mDisposable = disposable;
    }

    public final Handler getMHandle() {
        return mHandle;
    }

    public final AccountDetectionAdapter getMAdapter() {
        return mAdapter;
    }

    public final void setMAdapter(AccountDetectionAdapter accountDetectionAdapter) {
        mAdapter = accountDetectionAdapter;
    }

    public final boolean isViewDestroy() {
        return isViewDestroy;
    }

    public final void setViewDestroy(boolean isViewDestroy) {
        this.isViewDestroy = isViewDestroy;
    }

    /**
     * True when scanFirstGroup has not yet created the adapter, the list view is gone, or onDestroyView
     * has run; delayed callbacks check this before touching views.
     */
    public final boolean isDestroy() {
        // No adapter means scanFirstGroup never ran, so there is nothing to update.
        if (mAdapter == null) {
            return true;
        }
        RecyclerView recyclerView = getView() == null ? null : getView().findViewById(R.id.recycle_view);
        if (recyclerView == null || this.isViewDestroy) {
            return true;
        }
        return false;
    }

    public final void onAnimationComplete() {
        if (isDestroy()) {
            return;
        }
        // Passes the preferences editor and the fixed key "save_account_detection_time" to
        // AppUtil.saveCleanTime before leaving the screen.
        AppUtil.saveCleanTime(AppPrefs.getEditor(), "save_account_detection_time");

        // Opens the finish screen with the arguments 101 and true, then finishes this activity so
        // that Back does not return to a finished scan.
        NewCleanSecurityFinishPlusActivity.Companion.start(getActivity(), 101, true);
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 开始扫描动画
     */
    public final void scanFirstGroup() {

        // Requires a live view, since getView() is dereferenced; it is only called from initView.
        mAdapter = new AccountDetectionAdapter();
        RecyclerView recyclerView = getView().findViewById(R.id.recycle_view);
        recyclerView.setAdapter(mAdapter);
        if (mAdapter != null) {
            mAdapter.setPayData(mPayDataFirst);
        }
        // Emits 0..3 at 0, 800, 1600 and 2400 ms, one tick per row of mPayDataFirst, delivered on the
        // main thread.
        Observable.intervalRange(0L, 4L, 0L, 800L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        Intrinsics.checkNotNullParameter(disposable, "d");
                        setMDisposable(disposable);
                    }

                    @Override
                    public void onNext(Object tick) {
                        long rowIndex = ((Number) tick).longValue();
                        if (mAdapter != null) {
                            mAdapter.updateItemScan((int) rowIndex);
                        }

                        // Each row gets a ScanProgressRunnable 800 ms after its own tick, so row 0
                        // is handled at 800 ms and row 3 at 3200 ms.
                        mHandle.postDelayed(new ScanProgressRunnable(AccountDetectionFragment.this, rowIndex, 0), 800);

                        Logger.log( "=====================onNext()");
                    }

                    // An error ends the pass without posting scanSecondGroup, so the screen stays
                    // at the first batch.
                    @Override
                    public void onError(Throwable e) {
                        Intrinsics.checkNotNullParameter(e, "e");
                    }

                    @Override
                    public void onComplete() {
                        // Completion follows the last tick at 2400 ms, so the second pass starts
                        // at about 4000 ms, after row 3's runnable has fired at 3200 ms.
                        mHandle.postDelayed(() -> scanSecondGroup(), 1600);
                        Logger.log( "=====================onComplete()");
                        // Disposes the subscription that has just completed; mDisposable still
                        // refers to it until scanSecondGroup overwrites it.
                        getMDisposable().dispose();
                    }
                });
    }

    /**
     * 开始扫描动画
     */
    public final void scanSecondGroup() {
        // Runs from a delayed post, so it stops if the view was torn down during the 1600 ms wait.
        if (isDestroy()) {
            return;
        }

        // A new adapter replaces the first one instead of reusing it, so the second four rows
        // start from their own WAIT state.
        mAdapter = new AccountDetectionAdapter();
        RecyclerView recyclerView = getView().findViewById(R.id.recycle_view);
        recyclerView.setAdapter(mAdapter);
        if (mAdapter != null) {
            mAdapter.setPayData(mPayDataSecond);
        }
        // Same timing as the first pass: ticks 0..3, 800 ms apart, one for each row of mPayDataSecond.
        Observable.intervalRange(0L, 4L, 0L, 800L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        Intrinsics.checkNotNullParameter(disposable, "d");
                        setMDisposable(disposable);
                    }

                    @Override
                    public void onNext(Object tick) {
                        long rowIndex = ((Number) tick).longValue();
                        if (mAdapter != null) {
                            mAdapter.updateItemScan((int) rowIndex);
                        }
                        if (mHandle != null) {
                            mHandle.postDelayed(new ScanProgressRunnable(AccountDetectionFragment.this, rowIndex, 0), 800);
                        }
                    }

                    public void onError(Throwable e) {
                        Intrinsics.checkNotNullParameter(e, "e");
                    }

                    // Starting from about 4000 ms, the ticks run to 6400 ms, so
                    // onAnimationComplete is posted for about 8000 ms after the screen opened.
                    public void onComplete() {
                        if (mHandle != null) {
                            mHandle.postDelayed(() -> onAnimationComplete(), 1600);
                        }
                        getMDisposable().dispose();
                    }
                });
    }

    private static void onBackClick(AccountDetectionFragment fragment, View view) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Public static entry that forwards to onBackClick, which finishes the host activity only if
     * the fragment is still attached to one.
     */
    public static void dispatchBackClick(AccountDetectionFragment fragment, View view) {
        onBackClick(fragment, view);
    }

    @Override
    public void initView() {
        // Cleared here so that a recreated view passes isDestroy again.
        isViewDestroy = false;
        AppCompatTextView backTitle = getView().findViewById(R.id.back_title);
        // Tapping the back title finishes the host activity.
        backTitle.setOnClickListener(new FragmentClickListener(this, 3));

        ((LottieAnimationView) getView().findViewById(R.id.account_animation))
                .setImageAssetsFolder(animationImage);
        ((LottieAnimationView) getView().findViewById(R.id.account_animation))
                .setAnimation(animationJson);
        ((LottieAnimationView) getView().findViewById(R.id.account_animation))
                .setRepeatCount(5);
        ((LottieAnimationView) getView().findViewById(R.id.account_animation))
                .playAnimation();

        RecyclerView recyclerView = getView().findViewById(R.id.recycle_view);
        // Set before scanFirstGroup attaches an adapter, so the rows are laid out by
        // BanScrollLayoutManager from the first tick.
        recyclerView.setLayoutManager(new BanScrollLayoutManager(getActivity(), false));
        // Tells RecyclerView that adapter changes do not change its own size, so row updates do
        // not trigger a relayout of the list's bounds.
        recyclerView.setHasFixedSize(true);
        // 开始加载数据
        scanFirstGroup();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps the animation in step with the screen's visibility; onResume continues it from the
        // same frame.
        LottieAnimationView lottieAnimationView = getView().findViewById(R.id.account_animation);
        if (lottieAnimationView != null) {
            lottieAnimationView.pauseAnimation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LottieAnimationView lottieAnimationView = getView().findViewById(R.id.account_animation);
        if (lottieAnimationView != null) {
            lottieAnimationView.resumeAnimation();
        }
    }

    @Override
    public void onDestroyView() {
        // Set first so that any delayed step which still runs sees isDestroy return true and
        // touches no views.
        isViewDestroy = true;
        Disposable disposable = getMDisposable();
        boolean isDisposed = false;
        if (disposable != null) {
            isDisposed = disposable.isDisposed();
        }
        // 停止倒计时
        if (!isDisposed) {
            getMDisposable().dispose();
        }
        // Queued row and next-step callbacks go too; a new view starts the scan again in initView.
        mHandle.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

}
