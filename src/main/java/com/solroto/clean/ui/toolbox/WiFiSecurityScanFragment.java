/*
 * Runs a timed Wi-Fi check screen. On view setup it starts a LAN device scan, a ping to a fixed
 * host and a Lottie animation, then drives two RxJava interval streams on the main thread: one
 * fills a progress bar and title, the other feeds six check rows into a two-row list. When the row
 * stream completes, a delayed post saves the latest ping delay and found devices to AppPrefs,
 * opens WiFiSecurityResultActivity and finishes the host. Ping replies and device callbacks write
 * into mNetDelay and mOnlineDeviceList, which that jump reads, and onDestroyView cancels the
 * gathered subscriptions and posts.
 */
package com.solroto.clean.ui.toolbox;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import cn.opip.tool.R;

import com.airbnb.lottie.LottieAnimationView;
import com.solroto.clean.base.SimpleFragment;
import com.solroto.clean.ui.toolbox.adapter.ScanAdapter;

import app.bridedex.AppPrefs;
import app.bridedex.FloatFormatter;
import logging.Logger;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import network.NetInfoProvider;
import network.ScanDeviceManager;

import app.wifi.DeviceItem;
import app.wifi.ScanItem;
import app.wifi.ScanState;
import app.wifi.WiFiScanInfo;

public final class WiFiSecurityScanFragment extends SimpleFragment {

    private final network.NetPingManager netPingManager;
    /**
     * Filled by dispatchDevicesFound; each callback's list is appended whole, with no duplicate
     * filtering, and the list is read once when the result is saved.
     */
    private final List<DeviceItem> mOnlineDeviceList = new ArrayList<>();

    /**
     * Immutable list of six rows, all starting in WAIT; the row stream emits exactly size() ticks,
     * one per row.
     */
    private final List<ScanItem> mScanItemList = CollectionsKt.listOf(
            new ScanItem(0, "检测wifi网络是否存在泄密风险", ScanState.WAIT),
            new ScanItem(0, "检测wifi网络是否被监听", ScanState.WAIT),
            new ScanItem(0, "检测wifi网络当前连接设备数", ScanState.WAIT),
            new ScanItem(0, "检测wifi网络传输能力", ScanState.WAIT),
            new ScanItem(0, "最大网速检测", ScanState.WAIT),
            new ScanItem(0, "网络延迟检测", ScanState.WAIT)
    );
    /**
     * Next row to show; it is advanced once per row-stream tick, so it walks 0 to 5 over the six
     * ticks.
     */
    private int mScanIndex;
    /**
     * The adapter is not built until its first getMScanAdapter call, which is setAdapter in
     * initView.
     */
    private final Lazy scanAdapterDelegate;


    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * The no-argument Handler binds to the looper of the constructing thread; both delayed
     * result-page jumps are posted here, so releaseResource can drop them.
     */
    private final Handler handler = new Handler();
    /**
     * Fallback value kept if no ping reply arrives before the jump; each onPingDelay overwrites
     * it.
     */
    private long mNetDelay = FloatFormatter.randomInRange(10, 1000);


    public final Handler getHandler() {
        return this.handler;
    }


    public final CompositeDisposable getMCompositeDisposable() {
        return this.mCompositeDisposable;
    }


    public final long getMNetDelay() {
        return this.mNetDelay;
    }

    public final void setMNetDelay(final long mNetDelay) {
        this.mNetDelay = mNetDelay;
    }


    public final List<ScanItem> getMScanItemList() {
        return this.mScanItemList;
    }

    {


        this.scanAdapterDelegate = LazyKt.lazy(ScanAdapterFactory.INSTANCE);
        // Each ping reply replaces mNetDelay, so the value saved at the jump is the most recent
        // delay; onError only logs and leaves the previous value in place.
        this.netPingManager = new network.NetPingManager(
                this.mActivity, "www.baidu.com",
                new network.NetPingManager.PingListener() {
                    @Override
                    public void onPingDelay(final long delay, final int sequence) {
                        Logger.log("===========网络延迟:" + delay);
                        setMNetDelay(delay);
                    }

                    @Override
                    public void onError(final String errorMessage) {
                        Logger.log("==========获取网络延迟错误");
                    }
                });
    }

    private ScanAdapter getMScanAdapter() {
        return (ScanAdapter) this.scanAdapterDelegate.getValue();
    }


    /**
     * Appends a row under the previous one and refreshes row states; with the cap, the list shows
     * at most the last two rows.
     */
    public final void addScanItem(final ScanItem item, final boolean changeToResultPage) {
        // Keep at most two rows: drop the oldest before adding a new one
        if (getMScanAdapter().getItemCount() == 2) {
            getMScanAdapter().removeTopData();
        }

        getMScanAdapter().addDataAtBottom(item);
        getMScanAdapter().updateState();

        // Both calls in this class pass false; the result page is normally opened from the row
        // stream's onComplete.
        if (changeToResultPage) {
            handler.postDelayed(() -> dispatchScanItemDone(this), 900L);

        }
    }


    /**
     * Persists the delay and device list before opening the result screen, then finishes the host
     * so Back does not return to the scan.
     */
    private final void jumpWifiScanResult() {
        Activity activity = this.mActivity;
        // Skips everything when the activity is gone or already finishing, so nothing is saved and
        // no screen is started.
        if (activity != null && !activity.isFinishing()) {
            AppPrefs.saveWifiSpeedDelay(new WiFiScanInfo(this.mNetDelay, this.mOnlineDeviceList));

            Intent intent = new Intent(this.mActivity, WiFiSecurityResultActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    private final void releaseResource() {
        if (getView().findViewById(R.id.wifi_animation) != null && ((LottieAnimationView) getView().findViewById(R.id.wifi_animation)).isAnimating()) {
            ((LottieAnimationView) getView().findViewById(R.id.wifi_animation)).cancelAnimation();
        }

        netPingManager.stop();
        // Cancels both interval streams and the result page still posted, so no tick touches views
        // after they are gone.
        mCompositeDisposable.clear();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Converts the speed text to KB/s and shows it. Example: "72Mbps" becomes 72 / 8 = 9.0, then
     * "9.0MB/S", then 9216 KB/s, shown as "9" MB/s.
     */
    private final void showWifiNetSpeedInfo() {
        DecimalFormat format = new DecimalFormat("0.00");
        Activity activity = this.mActivity;
        NetInfoProvider speedReader = new NetInfoProvider();
        String speed = speedReader.getSpeedText((activity == null) ? null : activity.getApplicationContext());
        String speedStr = "";
        if (StringsKt.contains(speed, "Mbps", false)) {
            // Drops the last four characters, the "Mbps" suffix, before parsing; the match is
            // case-sensitive, so "mbps" takes the else branch.
            String mbpsText = speed.subSequence(0, speed.length() - 4).toString();
            float mbps = Float.parseFloat(mbpsText);
            speedStr = mbps / 8 + "MB/S";
        } else {
            speedStr = speed;
        }

        int kbPerSecond = 100;
        if (StringsKt.contains(speedStr, "MB/S", false)) {
            String mbPerSecondText = StringsKt.replace(speedStr, "MB/S", "", false);
            double mbPerSecond = Double.parseDouble(StringsKt.trim((CharSequence) mbPerSecondText).toString());
            // Example: "0.05MB/S" gives 51.2, which truncates to 51 and is then raised to the
            // floor of 100.
            kbPerSecond = (int) (mbPerSecond * 1024);
            if (kbPerSecond < 100) {
                kbPerSecond = 100;
            }
        } else {
            // Text with neither unit gets a random value in the 100 to 500 range instead of a
            // parsed one.
            kbPerSecond = FloatFormatter.randomInRange(100, 500);
        }

        // Integer division truncates: 2047 KB/s shows as "1" MB/s, while exactly 1024 stays "1024"
        // KB/s.
        if (kbPerSecond > 1024) {
            ((AppCompatTextView) getView().findViewById(R.id.wifi_speed_value)).setText(String.valueOf(kbPerSecond / 1024));
            ((AppCompatTextView) getView().findViewById(R.id.wifi_speed_unit)).setText("MB/s");
        } else {
            ((AppCompatTextView) getView().findViewById(R.id.wifi_speed_value)).setText(String.valueOf(kbPerSecond));
            ((AppCompatTextView) getView().findViewById(R.id.wifi_speed_unit)).setText("KB/s");
        }
    }

    @Override
    public void initView() {
        ((AppCompatTextView) getView().findViewById(R.id.back_title)).setOnClickListener(new app.listeners.ToolbarClickDispatcher(this, 14));

        // The device scan starts before the animations, so callbacks can fill mOnlineDeviceList
        // during the roughly five-second run.
        scanLocalAreaNetworkDevice();

        ((LottieAnimationView) getView().findViewById(R.id.wifi_animation)).setImageAssetsFolder("anim/images_wifi_scan");
        ((LottieAnimationView) getView().findViewById(R.id.wifi_animation)).setAnimation("anim/data_wifi_scan.json");

        ((LottieAnimationView) getView().findViewById(R.id.wifi_animation)).addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Listeners are removed before the speed animation plays; otherwise its own end
                // would re-run this callback and replay it in a loop.
                super.onAnimationEnd(animation);
                ((LottieAnimationView) getView().findViewById(R.id.wifi_animation)).removeAllAnimatorListeners();
                ((LottieAnimationView) getView().findViewById(R.id.wifi_animation)).setImageAssetsFolder("anim/images_wifi_speed");
                ((LottieAnimationView) getView().findViewById(R.id.wifi_animation)).setAnimation("anim/data_wifi_speed.json");
                ((LottieAnimationView) getView().findViewById(R.id.wifi_animation)).playAnimation();
                ((LinearLayout) getView().findViewById(R.id.wifi_speed_info)).setVisibility(View.VISIBLE);
                showWifiNetSpeedInfo();

            }
        });


        ((LottieAnimationView) getView().findViewById(R.id.wifi_animation)).playAnimation();
        // Sending message 0 starts the ping loop; if the manager has no handler, no ping runs and
        // the fallback delay stays.
        if (netPingManager.pingHandler != null) {
            netPingManager.pingHandler.sendEmptyMessage(0);
        }

        ((RecyclerView) getView().findViewById(R.id.scan_recycler_view)).setLayoutManager(new BanScrollLayoutManager(this.mActivity, false));
        ((RecyclerView) getView().findViewById(R.id.scan_recycler_view)).setHasFixedSize(true);
        ((RecyclerView) getView().findViewById(R.id.scan_recycler_view)).setAdapter(getMScanAdapter());
        DividerItemDecoration decoration = new DividerItemDecoration(this.mActivity, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.inset_recyclerview_divider));
        ((RecyclerView) getView().findViewById(R.id.scan_recycler_view)).addItemDecoration(decoration);


        // A placeholder EMPTY row goes first, so the first real check appears as the second of the
        // two visible rows.
        addScanItem(new ScanItem(0, "===占位符1==", ScanState.EMPTY), false);


        // Emits 1 to 100 every 60 ms, so the bar fills in about 5.9 s. Example: tick 45 falls in
        // 31 to 60 and shows the second title.
        Observable.intervalRange(1, 100, 0, 60, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                getMCompositeDisposable().add(d);
            }

            @Override
            public void onNext(Object tick) {

                long index = ((Number) tick).longValue();

                if (index <= 30) {
                    ((AppCompatTextView) getView().findViewById(R.id.scan_title)).setText("正在检测网络安全性能");
                } else if ((31L <= index) && (index < 61L)) {
                    ((AppCompatTextView) getView().findViewById(R.id.scan_title)).setText("正在扫描网络在线设备");
                } else if (index > 60) {
                    ((AppCompatTextView) getView().findViewById(R.id.scan_title)).setText("正在进行最高网速测试");
                }

                ((ProgressBar) getView().findViewById(R.id.wifi_progress)).setProgress((int) index);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }
        });


        // Emits six ticks 900 ms apart, the last at 4500 ms; its completion then schedules the
        // jump 800 ms later, at about 5.3 s.
        Observable.intervalRange(0, this.mScanItemList.size(), 0L, 900L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                getMCompositeDisposable().add(d);
            }

            @Override
            public void onNext(Object tick) {
                ((Number) tick).longValue();


                final ScanItem item = getMScanItemList().get(mScanIndex);
                mScanIndex++;

                addScanItem(item, false);


            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                // This jump can fire before the progress stream reaches 100; releaseResource
                // removes it if the view is destroyed first.
                getHandler().postDelayed(() -> dispatchScanItemDone(WiFiSecurityScanFragment.this), 800L);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_security;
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
    public void onDestroyView() {
        // Runs before super.onDestroyView while getView() still returns the layout that
        // releaseResource queries.
        releaseResource();
        super.onDestroyView();
    }


    private final void scanLocalAreaNetworkDevice() {
        ScanDeviceManager scanDeviceManager = new ScanDeviceManager();
        scanDeviceManager.scanCallback = new callbacks.DeviceScanCallback(this, 10);
        scanDeviceManager.start();
        // This runnable goes on a new Handler rather than the field handler, so releaseResource's
        // removeCallbacksAndMessages leaves it queued.
        new Handler().postDelayed(new ui.dispatch.DispatchRunnable(scanDeviceManager, 6), 4000L);
    }

    private static final void onScanItemDone(final WiFiSecurityScanFragment fragment) {
        fragment.jumpWifiScanResult();
    }

    private static final void onDevicesFound(final WiFiSecurityScanFragment fragment, final List deviceList) {
        fragment.mOnlineDeviceList.addAll(deviceList);
    }

    private static final void stopScanDeviceManager(final ScanDeviceManager scanDeviceManager) {
        scanDeviceManager.stop();
    }

    /**
     * The view argument is unused; with no host activity, the click does nothing.
     */
    private static final void onBackClicked(final WiFiSecurityScanFragment fragment,
                                            View view) {
        if (fragment.mActivity != null) {
            fragment.mActivity.onBackPressed();
        }
    }

    // Static entry points used by the callback and runnable classes
    public static void dispatchDevicesFound(WiFiSecurityScanFragment fragment, List list) {
        onDevicesFound(fragment, list);
    }

    public static void dispatchScanItemDone(WiFiSecurityScanFragment fragment) {
        onScanItemDone(fragment);
    }

    public static void dispatchStopScan(ScanDeviceManager scanDeviceManager) {
        stopScanDeviceManager(scanDeviceManager);
    }

    public static void dispatchBackClicked(WiFiSecurityScanFragment fragment, View view) {
        onBackClicked(fragment, view);
    }
}
