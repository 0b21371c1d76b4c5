/*
 * Runs the business init against a local ConfigServer and checks what it leaves behind. The remote
 * config is read from the server with the feature switches forced off, a copy is cached for the
 * next start, and the tracking settings reach EventTracker. When the fetch fails, the config saved
 * in the remote_config preferences is used instead. postAndWait drives the main looper until the
 * init's callback has run.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;

import cn.solroto.api.model.TrackEventParam;
import cn.solroto.config.model.AppConfig;
import config.ConfigManager;
import config.RemoteConfig;
import configserver.ConfigServer;
import kotlin.Unit;
import tracking.EventTracker;

@RunWith(RobolectricTestRunner.class)
public class BusinessInitTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File configFile;
    private ConfigServer server;

    @Before
    public void startConfigServer() throws Exception {
        configFile = new File(folder.getRoot(), "config.json");
        // Port 0 lets the server pick a free port, which baseUrl then reports.
        server = new ConfigServer(configFile, 0);
        server.start();
        // Points the config fetch at the local server; the property is cleared after each test.
        System.setProperty("config.base_url", server.baseUrl());
    }

    @After
    public void stopConfigServer() {
        // Clearing the property first stops a later test from reaching this stopped server.
        System.clearProperty("config.base_url");
        server.stop();
    }

    /**
     * Runs the business init the way the splash does after consent and waits for its callback.
     */
    private static void postAndWait() throws InterruptedException {
        // Set by the callback on the main thread and read by the polling loop below.
        AtomicBoolean ran = new AtomicBoolean();
        ((BaseApplication) RuntimeEnvironment.getApplication()).post(() -> {
            ran.set(true);
            return Unit.INSTANCE;
        });
        // Gives up after 20 s of wall-clock time, because the fetch runs on another thread in real
        // time.
        long end = System.currentTimeMillis() + 20_000;
        while (!ran.get()) {
            if (System.currentTimeMillis() > end) {
                fail("the business init callback did not run");
            }
            // Each turn runs whatever the background work has posted to the main looper, then
            // sleeps 10 ms so that work can go on.
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    @Test
    public void businessInitFetchesTheConfigThenRunsTheCallback() throws Exception {
        // wp_keepalive 1 is sent so the test can show the switch is ignored; track_event enables
        // tracking at 100 percent so a ping gets logged.
        Files.write(configFile.toPath(), ("{\"switch\":{\"wp_keepalive\":1},\"totalOpen\":true,"
                + "\"track_event\":{\"enabled\":true,\"percent\":100,\"exclude\":[],\"interval\":0},"
                + "\"home_insert_ad\":{\"first_show\":12,\"show_interval\":60,\"show_limit\":3}}")
                .getBytes(StandardCharsets.UTF_8));
        postAndWait();

        AppConfig config = RemoteConfig.INSTANCE.getData();
        assertEquals(new AppConfig.HomeInsertAd(12, 60, 3), config.getHome_insert_ad());
        assertTrue(config.getTotalOpen());
        // the feature switches stay off whatever the server sends
        assertEquals(new AppConfig.Switch(), config.getSwitch());
        // kept for the next start
        assertEquals(new AppConfig.HomeInsertAd(12, 60, 3), ConfigManager.INSTANCE.getCachedConfig().getHome_insert_ad());
        // ConfigCallback passed the tracking settings on
        EventTracker.INSTANCE.track(TrackEventParam.Companion.ping());
        // The ping is logged only if the fetched tracking config was applied.
        assertTrue(ShadowLog.getLogsForTag("EventTracker").stream().anyMatch(log -> log.msg.contains("event=ping")));
    }

    @Test
    public void aFailedFetchKeepsTheCachedConfig() throws Exception {
        // the server has no config file, so it answers 404
        RuntimeEnvironment.getApplication().getSharedPreferences("remote_config", Context.MODE_PRIVATE).edit()
                .putString("config", "{\"totalOpen\":true,\"home_insert_ad\":{\"first_show\":5,\"show_interval\":30,\"show_limit\":2}}")
                .commit();
        // With the server answering 404, RemoteConfig falls back to the preferences entry written
        // above.
        postAndWait();

        AppConfig config = RemoteConfig.INSTANCE.getData();
        // first_show 5, interval 30 and limit 2 are the values in the cached JSON.
        assertEquals(new AppConfig.HomeInsertAd(5, 30, 2), config.getHome_insert_ad());
        assertTrue(config.getTotalOpen());
    }
}
