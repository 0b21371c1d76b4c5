/*
 * Helpers for the finish page tests. They clear static state that would otherwise outlive a single
 * test, open the page for a given title, seed the stored tool-use times that decide which cards
 * are due, and read text back from views.
 */
package com.solroto.clean.ui.finish;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.cleanup.CleanCardProvider;
import prefs.CachedPreferences;
import util.AppUtils;

/** Setup shared by the finish page and cache clean tests. */
public final class FinishPages {

    /** A fresh start: no stored preferences, no dismissed cards. */
    public static void reset() {
        // Both are static, so without clearing them a previous test's cached preferences and
        // dismissed cards would carry over.
        CachedPreferences.instances.clear();
        CleanCardProvider.instance = null;
    }

    public static NewCleanFinishPlusActivity open(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewCleanFinishPlusActivity.class)
                .putExtra("title", title);
        // setup runs create, start and resume, so the page is laid out when it is returned.
        return Robolectric.buildActivity(NewCleanFinishPlusActivity.class, intent).setup().get();
    }

    /** The app's own tools were just used, so their cards are not due. */
    public static void toolsUsedNow() {
        // One timestamp goes to all six keys; commit writes synchronously, so a page opened right
        // after reads them.
        long now = System.currentTimeMillis();
        AppUtils.getNamedPrefs(RuntimeEnvironment.getApplication(), "key_caches_files").edit()
                .putLong("now_clean_time", now).putLong("virus_time", now).putLong("clean_time", now)
                .putLong("power_time", now).putLong("cooling_time", now).putLong("notification_time", now)
                .commit();
    }

    public static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Only the package name is set, with no application info or uid.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        // Looks the view up from the decor view, so any view in the window can be read.
        return text(activity.getWindow().getDecorView(), id);
    }
}
