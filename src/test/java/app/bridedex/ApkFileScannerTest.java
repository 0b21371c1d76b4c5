/*
 * Builds small folder trees in the app's external files dir and checks what
 * ApkFileScanner.scanFile records in its static apkInfos list. The app's own resource package,
 * copied from the build output, serves as a real APK of this package. A .apk file that is not a
 * zip and a text file must not be listed. The installed state reads 0 when the found APK's package
 * is installed at an equal or higher version. It reads 1 when the only installed package's name is
 * the APK's package with its first segment removed.
 */
package app.bridedex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.solroto.clean.model.ApkFileInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ApkFileScannerTest {

    @Test
    public void findsTheApksOfATreeWithTheirInstalledState() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File root = new File(context.getExternalFilesDir(null), "scan");
        File sub = new File(root, "Download/apks");
        sub.mkdirs();
        // the app's own resource package is an APK of this app's package and version
        Files.copy(new File("target/resources.ap_").toPath(), new File(sub, "Own.APK").toPath());
        try (FileOutputStream out = new FileOutputStream(new File(root, "broken.apk"))) {
            out.write("not a zip".getBytes());
        }
        new File(root, "notes.txt").createNewFile();

        // The match sits two levels down under Download/apks, so the walk descends into
        // subfolders.
        new ApkFileScanner(context).scanFile(root);

        // A single entry: broken.apk has the right extension but is not a zip, and notes.txt lacks
        // the extension.
        assertEquals(1, ApkFileScanner.apkInfos.size());
        ApkFileInfo info = ApkFileScanner.apkInfos.get(0);
        assertEquals(context.getPackageName(), info.getPackageName());
        // Own.APK in capitals is found, so the extension test ignores case, and the recorded path
        // is absolute.
        assertEquals(new File(sub, "Own.APK").getAbsolutePath(), info.getFilePath());
        assertEquals(0, info.getInstalled());
    }

    private static int ownApkState(Context context) throws Exception {
        File root = new File(context.getExternalFilesDir(null), "own");
        root.mkdirs();
        Files.copy(new File("target/resources.ap_").toPath(), new File(root, "own.apk").toPath());
        new ApkFileScanner(context).scanFile(root);
        return ApkFileScanner.apkInfos.get(0).getInstalled();
    }

    @Test
    public void anApkOlderThanTheInstalledAppIsInstalled() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Raising the installed versionCode by one makes the installed app newer than the copied
        // APK.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionCode++;
        assertEquals(0, ownApkState(context));
    }

    @Test
    public void anAppWhoseNameEndsTheApksNameIsAnotherApp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowPackageManager pm = shadowOf(context.getPackageManager());
        PackageInfo other = pm.getInternalMutablePackageInfo(context.getPackageName());
        pm.removePackage(context.getPackageName());
        // Drops everything up to and including the first dot, so a.b.c becomes b.c. The installed
        // name then only ends the APK's package name instead of equalling it.
        other.packageName = context.getPackageName().substring(context.getPackageName().indexOf('.') + 1);
        pm.installPackage(other);
        assertEquals(1, ownApkState(context));
    }
}
