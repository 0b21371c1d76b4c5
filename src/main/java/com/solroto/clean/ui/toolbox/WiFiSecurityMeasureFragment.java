/*
 * Runs the Wi-Fi check screen. initView starts several things at once: a device scan stopped after
 * 4 s, a ping whose results overwrite mNetDelay, and a scan animation that gives way to a speed
 * animation and speed panel. It also starts a 1 to 100 progress stream and a stream that feeds the
 * six checks into ScanAdapter every 900 ms. addScanItem keeps the list at two rows and, when
 * asked, schedules jumpWifiScanResult, which saves the delay and devices and opens the result
 * page. onDestroyView stops the animation, the ping and both streams.
 */
package com.solroto.clean.ui.toolbox;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.solroto.clean.base.SimpleFragment;
import com.solroto.clean.ui.toolbox.adapter.ScanAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.bridedex.AppPrefs;
import app.bridedex.FloatFormatter;
import app.wifi.DeviceItem;
import app.wifi.ScanItem;
import app.wifi.ScanState;
import app.wifi.WiFiScanInfo;
import cn.opip.tool.R;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.collections.CollectionsKt;
import network.NetInfoProvider;
import network.NetPingManager;
import network.ScanDeviceManager;
import logging.Logger;
import app.ad.DispatchRunnable;
import app.ui.click.ActivityClickListener;

/**
 * The Wi-Fi measure page (type 111), a copy of the scan page: the same checks, progress, ping,
 * device scan and speed panel; after the last check a second placeholder row settles it, and 900 ms
 * later the result page opens.
 */
public final class WiFiSecurityMeasureFragment extends SimpleFragment {
    /**
     * The device scan callback appends each reported batch here with addAll, so a device reported
     * in two batches appears twice.
     */
    private final List<DeviceItem> mOnlineDeviceList = new ArrayList<>();
    private final List<ScanItem> mScanItemList = CollectionsKt.listOf(
            new ScanItem(0, "检测wifi网络是否存在泄密风险", ScanState.WAIT),
            new ScanItem(0, "检测wifi网络是否被监听", ScanState.WAIT),
            new ScanItem(0, "检测wifi网络当前连接设备数", ScanState.WAIT),
            new ScanItem(0, "检测wifi网络传输能力", ScanState.WAIT),
            new ScanItem(0, "最大网速检测", ScanState.WAIT),
            new ScanItem(0, "网络延迟检测", ScanState.WAIT)
    );
    /**
     * Index of the next mScanItemList entry to show. The check stream emits exactly
     * mScanItemList.size() ticks and each advances it once, so it never passes the end.
     */
    private int mScanIndex;
    private final ScanAdapter mScanAdapter = new ScanAdapter();
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private final Handler handler = new Handler();
    /**
     * Starts as a random value from randomInRange(10, 1000), so a delay is saved even when no ping
     * succeeds; each successful ping overwrites it.
     */
    private long mNetDelay = FloatFormatter.randomInRange(10, 1000);
    private final ScanDeviceManager scanDeviceManager = new ScanDeviceManager();
    /**
     * Ping errors are only logged, so mNetDelay keeps its last value.
     */
    private final NetPingManager netPingManager = new NetPingManager(null, "www.baidu.com", new NetPingManager.PingListener() {
        @Override
        public void onPingDelay(long delay, int sequence) {
            Logger.log("===========网络延迟:" + delay);
            mNetDelay = delay;
        }

        @Override
        public void onError(String errorMessage) {
            Logger.log("==========获取网络延迟错误");
        }
    });

    public final void addScanItem(final ScanItem item, final boolean changeToResultPage) {
        // Keeps two rows: the oldest leaves before the new one enters, so rows A and B plus C
        // leave B and C.
        if (mScanAdapter.getItemCount() == 2) {
            mScanAdapter.removeTopData();
        }
        mScanAdapter.addDataAtBottom(item);
        mScanAdapter.updateState();
        if (changeToResultPage) {
            // The result page opens 900 ms after this call; jumpWifiScanResult checks the activity
            // first.
            handler.postDelayed(this::jumpWifiScanResult, 900L);
        }
    }

    private void jumpWifiScanResult() {
        Activity activity = this.mActivity;
        // Does nothing when the activity is gone or finishing, so a late post neither saves a
        // result nor starts a second result page.
        if (activity != null && !activity.isFinishing()) {
            AppPrefs.saveWifiSpeedDelay(new WiFiScanInfo(this.mNetDelay, this.mOnlineDeviceList));
            activity.startActivity(new Intent(activity, WiFiSecurityResultActivity.class));
            activity.finish();
        }
    }

    private void showWifiNetSpeedInfo() {
        String speed = new NetInfoProvider().getSpeedText(mActivity.getApplicationContext());
        // Converts the speed text to KB/s. "2.5 MB/S" gives 2.5 × 1024 = 2560, raised to at least
        // 100, while text without MB/S gives randomInRange(100, 500). A value that contains MB/S
        // but is not a number makes parseDouble throw.
        int speedKb = speed.contains("MB/S")
                ? Math.max(100, (int) (Double.parseDouble(speed.replace("MB/S", "").trim()) * 1024))
                : FloatFormatter.randomInRange(100, 500);
        ((AppCompatTextView) requireView().findViewById(R.id.wifi_speed_value)).setText(String.valueOf(speedKb > 1024 ? speedKb / 1024 : speedKb));
        ((AppCompatTextView) requireView().findViewById(R.id.wifi_speed_unit)).setText(speedKb > 1024 ? "MB/s" : "KB/s");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_security;
    }

    @Override
    public void initView() {
        View view = requireView();
        view.findViewById(R.id.back_title).setOnClickListener(new ActivityClickListener(this, 11));
        scanDeviceManager.scanCallback = mOnlineDeviceList::addAll;
        scanDeviceManager.start();
        new Handler().postDelayed(scanDeviceManager::stop, 4000L);

        LottieAnimationView animation = view.findViewById(R.id.wifi_animation);
        animation.setImageAssetsFolder("anim/images_wifi_scan");
        animation.setAnimation("anim/data_wifi_scan.json");
        animation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // Removing the listeners first stops the speed animation's own end from rerunning
                // this block.
                animation.removeAllAnimatorListeners();
                animation.setImageAssetsFolder("anim/images_wifi_speed");
                animation.setAnimation("anim/data_wifi_speed.json");
                animation.playAnimation();
                view.findViewById(R.id.wifi_speed_info).setVisibility(View.VISIBLE);
                showWifiNetSpeedInfo();
            }
        });
        animation.playAnimation();
        netPingManager.pingHandler.sendEmptyMessage(0);

        RecyclerView recyclerView = view.findViewById(R.id.scan_recycler_view);
        // false turns off user scrolling; rows move only through addScanItem.
        recyclerView.setLayoutManager(new BanScrollLayoutManager(mActivity, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mScanAdapter);
        // A blank placeholder goes in first, so the first check becomes the second row and the
        // list holds two rows from then on.
        addScanItem(new ScanItem(0, "===占位符1==", ScanState.EMPTY), false);

        AppCompatTextView title = view.findViewById(R.id.scan_title);
        ProgressBar progress = view.findViewById(R.id.wifi_progress);
        mCompositeDisposable.add(Observable.intervalRange(1, 100, 0, 60, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(index -> {
                    // Ticks 1 to 30, 31 to 60 and 61 to 100 pick the three stage titles; 100
                    // arrives after 99 × 60 = 5940 ms.
                    title.setText(index <= 30 ? "正在检测网络安全性能" : index <= 60 ? "正在扫描网络在线设备" : "正在进行最高网速测试");
                    progress.setProgress(index.intValue());
                }));
        // Emits 0 to 5, the first at once and the rest 900 ms apart, so the last check enters at
        // 4500 ms. The tick value is unused because mScanIndex picks the row, and completion posts
        // a DispatchRunnable 900 ms later.
        mCompositeDisposable.add(Observable.intervalRange(0, mScanItemList.size(), 0L, 900L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(index -> addScanItem(mScanItemList.get(mScanIndex++), false), error -> { },
                        () -> handler.postDelayed(new DispatchRunnable(this, 4), 900L)));
    }

    @Override
    public void onDestroyView() {
        // The view still exists during onDestroyView, so requireView does not throw here.
        LottieAnimationView animation = requireView().findViewById(R.id.wifi_animation);
        if (animation.isAnimating()) {
            animation.cancelAnimation();
        }
        netPingManager.stop();
        mCompositeDisposable.clear();
        super.onDestroyView();
    }

    public static void dispatchBackClicked(WiFiSecurityMeasureFragment fragment, View view) {
        if (fragment.mActivity != null) {
            fragment.mActivity.onBackPressed();
        }
    }
}
