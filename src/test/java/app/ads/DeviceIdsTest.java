/*
 * Robolectric tests for device-id and logging helpers. They cover the OAID read from the MMKV
 * store with an empty IMEI list, a device id that survives a simulated restart, and the takeover
 * of an id from an older file. They also cover SinkLogger's level filtering per sink,
 * StatActivityCallbacks logging only resume and pause, and data binding inflating fragment_mine
 * into its generated binding class. A restart is simulated by clearing DeviceIdProvider's static
 * cache and instance, and the provider's queued work is awaited before the next read.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.solroto.clean.databinding.FragmentMineBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import app.deviceid.DeviceIdProvider;
import app.lifecycle.StatActivityCallbacks;
import app.log.LogSink;
import app.log.SinkLogger;
import cn.opip.tool.R;
import tracking.MmkvStore;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void parametersGiveTheStoredOaidAndNoImeiOnNewAndroid() {
        DeviceIdParams params = new DeviceIdParams(app);
        // The value is written after DeviceIdParams is built, so getOaid must read the store when
        // called, not at construction.
        MmkvStore.INSTANCE.getMmkv().encode("oaid", "oaid-1");
        assertEquals("oaid-1", params.getOaid());
        assertTrue(params.getIDList().isEmpty());
    }

    @Test
    public void deviceIdIsKeptAcrossStarts() throws Exception {
        String id = freshDeviceId();
        assertTrue(id.length() > 0);
        // Two simulated starts giving equal ids means the first id was stored and read back rather
        // than generated again.
        assertEquals(id, freshDeviceId());
    }

    @Test
    public void deviceIdOfTheOlderFileIsTakenOver() throws Exception {
        // Clears the preferences named cuid so an id kept there cannot answer in place of the
        // file.
        app.getSharedPreferences("cuid", 0).edit().clear().commit();
        // The expected id is the text after the bar, so the part before the bar is not taken into
        // the id.
        Files.write(new File(app.getFilesDir(), "libcuid.so").toPath(), "old|ABC123".getBytes());
        assertEquals("ABC123", freshDeviceId());
        new File(app.getFilesDir(), "libcuid.so").delete();
    }

    /** The id as a new process reads it, after the store has written what the last read made. */
    private String freshDeviceId() throws Exception {
        // Nulling both statics makes getDeviceId build a new provider, as a fresh process would.
        DeviceIdProvider.cachedInfo = null;
        DeviceIdProvider.instance = null;
        String id = DeviceIdProvider.getDeviceId(app);
        // A no-op task queued on the provider's executor behind the work that the read scheduled.
        // get waits up to five seconds and throws TimeoutException if the task has not run by
        // then.
        FutureTask<Void> written = new FutureTask<>(() -> null);
        DeviceIdProvider.getInstance(app).executor.execute(written);
        written.get(5, TimeUnit.SECONDS);
        return id;
    }

    /** What a sink of the given threshold hears of one message at each level. */
    private static List<String> heardAt(int threshold) {
        List<String> heard = new ArrayList<>();
        LogSink sink = new LogSink() {
            public int getLevel() {
                return threshold;
            }

            public void write(int level, String tag, String message) {
                // Records only the level and the message, since every call uses the same tag.
                heard.add(level + " " + message);
            }

            public void writeWithThrowable(int level, String tag, String message, Throwable t) {
            }
        };
        SinkLogger.sinks.add(sink);
        SinkLogger.debug(SinkLogger.interfaceTag, "d");
        SinkLogger.verbose(SinkLogger.interfaceTag, "v");
        SinkLogger.info(SinkLogger.interfaceTag, "i");
        SinkLogger.warn(SinkLogger.interfaceTag, "w");
        // A null message at warn level. Each expected list holds a single warn entry, so this call
        // never reaches the sink.
        SinkLogger.warn(SinkLogger.interfaceTag, null);
        // sinks is a static list, so the sink is removed to keep it from hearing later messages.
        SinkLogger.sinks.remove(sink);
        return heard;
    }

    @Test
    public void sinksGetTheLevelsFromTheirOwnUp() {
        // Threshold 4 keeps info (4) and warn (5). At threshold 3, debug (3) joins them, while
        // verbose is heard at neither.
        assertEquals(List.of("4 i", "5 w"), heardAt(4));
        // debug lies between verbose and info
        assertEquals(List.of("3 d", "4 i", "5 w"), heardAt(3));
    }

    @Test
    public void statCallbacksReportPauseAndResumeOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        StatActivityCallbacks callbacks = new StatActivityCallbacks();
        callbacks.onActivityStarted(activity);
        callbacks.onActivityResumed(activity);
        callbacks.onActivityPaused(activity);
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StatService")) {
            // Keeps only the first word of each StatService message, the event name.
            events.add(item.msg.split(" ")[0]);
        }
        // The start produced no entry; only resume and then pause did, in that order.
        assertEquals(List.of("onResume", "onPause"), events);
    }

    @Test
    public void mapperBuildsTheBindingOfAMappedLayout() {
        Object binding = DataBindingUtil.inflate(LayoutInflater.from(app), R.layout.fragment_mine, null, false);
        // Passes only if the data binding mapper knows fragment_mine and builds its Impl class.
        assertTrue(binding instanceof FragmentMineBindingImpl);
    }
}
