package com.solroto.clean.ui.clean;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import channel.MethodCall;
import channel.MethodEnvelope;
import channel.TaskRegistry;

/**
 * What the clean tests lay out: files in external storage, installed and running apps.
 */
public final class CleanTestFiles {
    public static File write(String path, int bytes) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        // The file is zero-filled and exactly the given size. A second write to the same path
        // replaces it.
        Files.write(file.toPath(), new byte[bytes]);
        return file;
    }

    public static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // Only the package names are set on the installed package.
        shadowOf(context().getPackageManager()).installPackage(info);
    }

    public static void running(String processName, int pid) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(processName, pid, new String[]{processName});
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        processes.add(process);
        // Replaces the whole process list, so only the latest call's process is running.
        shadowOf((ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(processes);
    }

    /** Runs the main looper on, 100 ms of app time a step, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 20 s of real time without failing, so the caller must assert the
        // condition itself.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Real time lets work on other threads progress between looper steps.
            Thread.sleep(10);
        }
        // Runs whatever is due now, including work the condition's last change posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Creates the manifest's content providers as Android does at process start (Robolectric does
     * not), attached to the Application, after dropping the call handlers of earlier tests' apps.
     */
    public static void startProviders() throws Exception {
        // Cleared before the providers attach, so handlers they register stay and older ones are
        // gone.
        TaskRegistry.handlers.clear();
        Application app = (Application) context();
        // Each provider needs a public no-argument constructor.
        for (ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            ((ContentProvider) Class.forName(info.name).newInstance()).attachInfo(app, info);
        }
        // The providers' delayed start-up work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Sends a call through the task registry, as the app's channel does, and runs it. */
    public static void send(String method, Object arguments) {
        Message message = new Message();
        message.obj = new MethodEnvelope(new MethodCall(method, arguments), null);
        TaskRegistry.handler.sendMessage(message);
        // Runs the message at once, if the handler is bound to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
