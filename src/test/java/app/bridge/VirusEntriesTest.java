/*
 * Checks the two ways into the virus kill screen: the magnifier's tile click, and the native
 * "startKillVirusActivity" call. The native call opens the screen when the stored virus_time is
 * old and opens the finish page when it is recent. Each test reads the next started intent from
 * Robolectric's application shadow.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.solroto.clean.ui.clean.CleanTestFiles;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.viruskill.VirusKillActivity;
import com.solroto.magnifier.module.main.KillVirusClick;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import util.AppUtils;

/**
 * The virus kill screen's entries: the magnifier's tile and the native call, due or not.
 */
@RunWith(RobolectricTestRunner.class)
public class VirusEntriesTest {
    private Application app;

    @Before
    public void startApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        CleanTestFiles.startProviders();
    }

    /**
     * Takes the next activity the app started; if none was started it returns null, and the test
     * fails at getComponent.
     */
    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void killVirusTileOpensTheVirusKillScreen() {
        KillVirusClick.INSTANCE.invoke(null);
        CleanTestFiles.send("none", null);
        assertEquals(VirusKillActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void nativeCallOpensTheScreenWhenDueElseTheFinishPage() {
        // A virus_time of 0 makes the last scan look long past, so the call is due and opens the
        // scan screen.
        AppUtils.getNamedPrefs(app, "key_caches_files").edit().putLong("virus_time", 0L).commit();
        CleanTestFiles.send("startKillVirusActivity", new HashMap<>());
        assertEquals(VirusKillActivity.class.getName(), started().getComponent().getClassName());

        // A virus_time of now means a scan has just run, so the same call opens the finish page
        // instead.
        AppUtils.getNamedPrefs(app, "key_caches_files").edit().putLong("virus_time", System.currentTimeMillis()).commit();
        CleanTestFiles.send("startKillVirusActivity", new HashMap<>());
        Intent finish = started();
        assertEquals(NewCleanFinishPlusActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals("病毒查杀", finish.getStringExtra("title"));
        // The default is false, so this passes only if the extra was set to true.
        assertTrue(finish.getBooleanExtra("unused", false));
    }
}
