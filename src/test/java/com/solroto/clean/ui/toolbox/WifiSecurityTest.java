/*
 * Drives the Wi-Fi security scan and result pages under Robolectric with every outside input
 * pinned. setUp points the ping host and LAN range system properties at loopback and routes Rx
 * computation timers to a TestScheduler. connectWifi gives the shadow WifiManager a network with a
 * chosen signal and link speed. runScan steps the test clock and the main looper together, after
 * which the tests read the started intent, the WiFiScanInfo saved in AppPrefs and the Logger
 * output, while result pages are checked by flattening every TextView under the decor view into
 * one string.
 */
package com.solroto.clean.ui.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieTask;
import com.solroto.clean.ui.main.activity.NetWorkActivity;
import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.bridedex.AppPrefs;
import app.wifi.WiFiScanInfo;
import cn.opip.tool.R;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import util.AppUtils;

/**
 * The Wi-Fi security pages against this machine: the ping and the LAN scan go to 127.0.0.1, the
 * Wi-Fi details come from the shadow WifiManager, and the Rx timers run on a test clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class WifiSecurityTest {
    /**
     * Takes the place of the computation scheduler, so interval and timer delays pass only when
     * runScan advances it.
     */
    private final TestScheduler clock = new TestScheduler();
    /**
     * Read at construction, before setUp replaces LottieTask.EXECUTOR, so tearDown can put the
     * real executor back.
     */
    private final Executor lottieExecutor = LottieTask.EXECUTOR;
    /**
     * Both properties are captured before setUp overwrites them; null here means the property was
     * unset, and restore then clears it instead of setting it.
     */
    private final String pingHost = System.getProperty("wifi.ping.host");
    private final String lanRange = System.getProperty("wifi.lan.range");

    @Before
    public void setUp() {
        // Any scheduler asked of Schedulers.computation() becomes the test clock, and IO work runs
        // inline on the subscribing thread through trampoline, so no pool thread outlives the
        // test.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Lottie tasks run at once on the caller's thread, so animations load without a background
        // executor.
        LottieTask.EXECUTOR = Runnable::run;
        System.setProperty("wifi.ping.host", "127.0.0.1");
        // The range is read by the app's LAN scan; the first test shows it yields exactly one
        // device, 127.0.0.1.
        System.setProperty("wifi.lan.range", "127.0.0.1-1");
    }

    @After
    public void tearDown() {
        // Reset comes first so schedulers handed out in the next test are the real ones again.
        RxJavaPlugins.reset();
        LottieTask.EXECUTOR = lottieExecutor;
        restore("wifi.ping.host", pingHost);
        restore("wifi.lan.range", lanRange);
    }

    @Test
    public void scanOnLoopbackEndsOnTheResultPageWithDelayAndDevices() throws Exception {
        connectWifi(-40, 16);
        // Port 0 lets the system choose a free port; the socket stays bound to loopback for the
        // whole scan so the ping has a listener to connect to, and closes when the block exits.
        try (ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            System.setProperty("wifi.ping.host", "127.0.0.1:" + server.getLocalPort());
            // Type 105 opens the scan flow that ends on the result page.
            Activity scan = runScan(105);
            // 16 Mbps is 2 MB/s: 2048 KB/s, shown in whole MB/s.
            assertEquals("2", ((TextView) scan.findViewById(R.id.wifi_speed_value)).getText().toString());
            assertEquals("MB/s", ((TextView) scan.findViewById(R.id.wifi_speed_unit)).getText().toString());
            // getNextStartedActivity removes the intent from the queue, so it is kept here and
            // reused below to build the result page.
            Intent result = shadowOf(scan).getNextStartedActivity();
            assertEquals(WiFiSecurityResultActivity.class.getName(), result.getComponent().getClassName());
            assertTrue(scan.isFinishing());

            WiFiScanInfo saved = AppPrefs.getLastWifiSpeedDelay();
            // The delay saved is one the ping measured (pings may still answer after the save).
            assertTrue(ShadowLog.getLogsForTag("Logger").stream().map(log -> log.msg)
                    .anyMatch(msg -> msg.equals("===========网络延迟:" + saved.delay)));
            // The saved list holds the single loopback address the range covers.
            assertEquals(1, saved.deviceList.size());
            assertEquals("127.0.0.1", saved.deviceList.get(0).ip);

            // Built from the started intent, so the page receives the extras the scan passed.
            Activity page = Robolectric.buildActivity(WiFiSecurityResultActivity.class, result).setup().get();
            String texts = texts(page);
            assertTrue(texts, texts.contains("网络最大速度:  2MB/s") && texts.contains("放心使用"));
            assertTrue(texts, texts.contains("在线设备:  2台") && texts.contains("127.0.0.1"));
            // At 2 MB/s the speed-up button is hidden; at 256 KB/s in
            // slowSpeedOffersTheSpeedUpOrTheFinishPage it is offered.
            assertEquals(View.GONE, page.findViewById(R.id.go_net_speed_button).getVisibility());
        }
    }

    @Test
    public void failedPingKeepsTheFallbackDelay() throws Exception {
        // Bind and then close at once: the port was free a moment ago and now nothing listens on
        // it, so the ping's connection is refused.
        int closedPort;
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = server.getLocalPort();
        }
        System.setProperty("wifi.ping.host", "127.0.0.1:" + closedPort);
        connectWifi(-40, 16);
        runScan(105);
        // The error branch writes to the same Logger tag, and the delay stored afterwards is still
        // at least 10 ms.
        assertTrue(ShadowLog.getLogsForTag("Logger").stream().anyMatch(log -> log.msg.contains("获取网络延迟错误")));
        assertTrue(AppPrefs.getLastWifiSpeedDelay().delay >= 10);
    }

    @Test
    public void measureSettlesTheLastCheckThenOpensTheResultPage() {
        connectWifi(-40, 16);
        // Type 111 runs the measure flow on the same seven-second schedule.
        Activity measure = runScan(111);
        RecyclerView rows = measure.findViewById(R.id.scan_recycler_view);
        // After the run the first row is settled and shows its safe mark, while the second row's
        // name stays invisible.
        assertEquals("网络延迟检测", ((TextView) rows.getChildAt(0).findViewById(R.id.scan_name)).getText().toString());
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.scan_safe).getVisibility());
        assertEquals(View.INVISIBLE, rows.getChildAt(1).findViewById(R.id.scan_name).getVisibility());
        Intent result = shadowOf(measure).getNextStartedActivity();
        assertEquals(WiFiSecurityResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(measure.isFinishing());
    }

    @Test
    public void resultPageShowsTheWifiDetails() {
        connectWifi(-60, 16);
        // A saved delay of 42 ms with an empty device list; the page still counts one device and
        // shows the MAC that connectWifi set.
        AppPrefs.saveWifiSpeedDelay(new WiFiScanInfo(42, new ArrayList<>()));
        String texts = texts(Robolectric.buildActivity(WiFiSecurityResultActivity.class).setup().get());
        // An RSSI of -60 gives a different signal label from the -40 used elsewhere, and PSK comes
        // from the WPA_PSK key management of the saved configuration.
        assertTrue(texts, texts.contains("HomeNet") && texts.contains("中") && texts.contains("PSK"));
        assertTrue(texts, texts.contains("42ms") && texts.contains("在线设备:  1台") && texts.contains("aa:bb:cc:dd:ee:ff"));
    }

    @Test
    public void slowSpeedOffersTheSpeedUpOrTheFinishPage() {
        // 2 Mbps is 256 KB/s, under the 500 KB/s line.
        connectWifi(-40, 2);
        Activity page = Robolectric.buildActivity(WiFiSecurityResultActivity.class).setup().get();
        assertTrue(texts(page).contains("当前网速过低建议加速！"));
        page.findViewById(R.id.go_net_speed_button).performClick();
        assertEquals(NetWorkActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());

        // Sped up a moment ago: the button leads to the finish page instead.
        AppUtils.getNamedPrefs(page, "key_caches_files").edit().putLong("speed_network_time", System.currentTimeMillis()).commit();
        page = Robolectric.buildActivity(WiFiSecurityResultActivity.class).setup().get();
        page.findViewById(R.id.go_net_speed_button).performClick();
        Intent finish = shadowOf(page).getNextStartedActivity();
        assertEquals(NewCleanSecurityFinishPlusActivity.class.getName(), finish.getComponent().getClassName());
        // The finish page is opened with type 8.
        assertEquals(8, finish.getIntExtra("type", 0));
    }

    @Test
    public void recreatedScanPageRunsOneMeasure() {
        // recreate destroys and rebuilds the activity; exactly one fragment afterwards means the
        // restored fragment is not joined by a second copy.
        ActivityController<WiFiSecurityScanActivity> scan = Robolectric.buildActivity(WiFiSecurityScanActivity.class).setup().recreate();
        assertEquals(1, scan.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void recreatedResultPageShowsOneResult() {
        ActivityController<WiFiSecurityResultActivity> page = Robolectric.buildActivity(WiFiSecurityResultActivity.class).setup().recreate();
        assertEquals(1, page.get().getSupportFragmentManager().getFragments().size());
    }

    private void connectWifi(int rssi, int linkSpeedMbps) {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration takes the SSID wrapped in double quotes, while WifiInfo is given it
        // bare.
        config.SSID = "\"HomeNet\"";
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setRssi(rssi);
        shadowOf(info).setLinkSpeed(linkSpeedMbps);
        shadowOf(info).setMacAddress("aa:bb:cc:dd:ee:ff");
        // addNetwork returns the id of the stored configuration; giving WifiInfo that id ties the
        // connection to its WPA_PSK setting.
        shadowOf(info).setNetworkId(wifi.addNetwork(config));
        shadowOf(wifi).setConnectionInfo(info);
    }

    /** Opens the scan page as its intent does and runs its 7 seconds of timers. */
    private Activity runScan(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WiFiSecurityScanActivity.class).putExtra("type", type);
        Activity activity = Robolectric.buildActivity(WiFiSecurityScanActivity.class, intent).setup().get();
        // Each of the 70 steps of 100 ms advances the Rx clock and then idles the main looper for
        // the same span, so work the timers post to the main thread runs before the next tick.
        for (int i = 0; i < 70; i++) {
            clock.advanceTimeBy(100, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return activity;
    }

    private static String texts(Activity activity) {
        // Posted work runs first so the collected texts include every update already queued.
        shadowOf(Looper.getMainLooper()).idle();
        return texts(activity.getWindow().getDecorView());
    }

    private static String texts(View view) {
        // Pre-order walk: a TextView adds its text and a newline, then each child of a ViewGroup
        // is visited in order; other views add nothing of their own.
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private static void restore(String key, String value) {
        // System.setProperty throws on a null value, so a property that was absent is cleared
        // instead.
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }
}
