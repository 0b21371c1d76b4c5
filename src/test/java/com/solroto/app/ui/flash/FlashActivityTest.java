/*
 * Runs the splash activity under Robolectric through its start-up paths. Stored consent goes
 * straight on to the main screen. A first launch shows the consent fragment, whose agree button
 * starts the splash, and two refusals finish the activity. A config switch makes it offer the
 * live-wallpaper chooser once a day. The tests share the ConfigManager and PrivacyConfig
 * singletons and a system property; resetConfig puts back a default AppConfig and clears the
 * property after each test.
 */
package com.solroto.app.ui.flash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import cn.opip.tool.R;
import cn.solroto.config.model.AppConfig;

import com.solroto.app.ui.main.MainActivity;
import com.xiaofan.privacy.ui.FirstDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import config.ConfigManager;
import privacy.PrivacyConfig;

@RunWith(RobolectricTestRunner.class)
public class FlashActivityTest {

    @After
    public void resetConfig() {
        // Replacing the config stops the Switch values set by wallpaperPromptShowsOnceADay from
        // reaching a later test.
        ConfigManager.INSTANCE.setConfig(new AppConfig());
        System.clearProperty("config.base_url");
    }

    private static ActivityController<FlashActivity> launch() {
        // setup() drives the activity through create, start and resume, so the consent check has
        // already run when a test looks at the screen.
        return Robolectric.buildActivity(FlashActivity.class).setup();
    }

    /** Lets the splash's ad requests answer (no fill) and returns the next screen it started. */
    private static Intent nextStarted(FlashActivity activity) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // getNextStartedActivity removes the intent it returns, and gives null when nothing was
        // started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static FirstDialogFragment consentPrompt(FlashActivity activity) {
        // This is null when the consent fragment was never added under this tag, which is what the
        // stored-consent test expects.
        return (FirstDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FirstDialogFragment");
    }

    @Test
    public void splashWithoutAdsOpensTheMainScreen() {
        PrivacyConfig.INSTANCE.setAgreed(true);
        FlashActivity activity = launch().get();
        assertEquals(null, consentPrompt(activity));
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstLaunchAsksForConsentAndAgreeingStartsTheSplash() throws InterruptedException {
        // the business init that consent starts asks the config server first: none answers here
        System.setProperty("config.base_url", "http://127.0.0.1:1/");
        FlashActivity activity = launch().get();
        FirstDialogFragment prompt = consentPrompt(activity);
        assertNotNull(prompt);
        prompt.requireView().findViewById(R.id.btnAgree).performClick();
        assertTrue(PrivacyConfig.INSTANCE.getAgreed());
        Intent next = null;
        // Consent starts work off the main thread, so this polls for up to 20 real seconds in 10
        // ms steps, and each pass also advances the main looper by a second. If nothing starts,
        // next stays null and the following line fails with a NullPointerException.
        for (long end = System.currentTimeMillis() + 20_000; next == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            next = nextStarted(activity);
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void disagreeingTwiceLeavesTheApp() {
        FlashActivity activity = launch().get();
        consentPrompt(activity).requireView().findViewById(R.id.btnDisagree).performClick();
        // The first refusal opens a second prompt as an AlertDialog, and its negative button is
        // the final refusal.
        AlertDialog secondPrompt = (AlertDialog) ShadowDialog.getLatestDialog();
        secondPrompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs what the click posted before the finish is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertFalse(PrivacyConfig.INSTANCE.getAgreed());
    }

    @Test
    public void wallpaperPromptShowsOnceADay() {
        PrivacyConfig.INSTANCE.setAgreed(true);
        // Only the first Switch value is 1 here, and with this config the splash opens the
        // live-wallpaper chooser before the main screen.
        ConfigManager.INSTANCE.setConfig(new AppConfig(new AppConfig.Switch(1, 0, 0, 0, 0, 0, 0, 0), false,
                new AppConfig.TrackEvent(false, 0, Collections.emptyList(), 0), new AppConfig.HomeInsertAd(0, 0, 0)));
        ActivityController<FlashActivity> first = launch();
        assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, nextStarted(first.get()).getAction());
        // back from the chooser
        first.pause().resume();
        // Resuming from the chooser has already started the main screen, so no idle is needed
        // before reading it.
        assertEquals(MainActivity.class.getName(), shadowOf(first.get()).getNextStartedActivity().getComponent().getClassName());

        // A second launch on the same day skips the chooser and goes straight to the main screen.
        FlashActivity second = launch().get();
        assertEquals(MainActivity.class.getName(), nextStarted(second).getComponent().getClassName());
    }
}
