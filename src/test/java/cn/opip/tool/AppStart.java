package cn.opip.tool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import configserver.ConfigServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command (not a test: surefire runs it only when named). Starts the app the way
 * Android does, in Robolectric: the Application from the manifest, then the launcher activity, and runs
 * the main looper on until no new activity opens. Prints the activities that opened and the texts the
 * last screen shows, and saves its screenshot to target/screenshot.png. On a first start it taps
 * "agree" on the privacy prompt, as the user would; the config comes from the local config server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        ConfigServer server = new ConfigServer(new File("stubs/configserver/config.json"), 0);
        server.start();
        // Set after start() so the app's background config fetch reaches the port this server
        // actually took.
        System.setProperty("config.base_url", server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // Android creates the manifest's content providers at process start; Robolectric does not.
        for (ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            ((ContentProvider) Class.forName(info.name).newInstance()).attachInfo(app, info);
            System.out.println("provider: " + info.name);
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolves the launcher activity the way the home screen would; if the manifest has none,
        // launcher is null and the start fails here.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        // open() takes the class from the intent's component, so the resolved name must be set on
        // it.
        intent.setClassName(app, launcher.activityInfo.name);
        Activity current = open(intent);
        // 60 s of app time in steps, so the splash's timers run as they would on a device; the short
        // real waits let the background init (config fetch) answer
        for (int step = 0; step < 120; step++) {
            // The real sleep gives background threads time to run between main-looper steps.
            Thread.sleep(50);
            // Each step advances the main looper's clock by 500 ms, so 120 steps make the 60 s.
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The agree button is what marks the privacy prompt; any other dialog is left as it
            // is.
            if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btnAgree) != null) {
                List<String> prompt = new ArrayList<>();
                collectTexts(dialog.getWindow().getDecorView(), prompt);
                System.out.println("privacy prompt: " + prompt.size() + " texts, tapping agree");
                dialog.findViewById(R.id.btnAgree).performClick();
            }
            // Only starts with an explicit component are opened; an implicit one is taken off the
            // queue and dropped.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // The previous activity stays alive; only the latest one is reported and drawn.
                current = open(next);
            }
        }
        View root = current.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("screen " + current.getClass().getName() + (current.isFinishing() ? " (finishing)" : "") + ": " + texts);
        // The decor view has a size because setup() laid it out, and NATIVE graphics mode makes
        // draw() render real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
        server.stop();
    }

    /**
     * setup() takes the activity through create, start, resume and visible, as a device launch
     * would.
     */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("opened: " + type.getName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Collects non-empty texts depth-first in view-tree order. A view that is not VISIBLE hides
     * its whole subtree, as it would on screen.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
