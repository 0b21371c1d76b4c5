/*
 * Sets up process-wide state when Android creates this provider, and serves no data through its
 * query and change methods. onCreate stores the Application in AppContextHolder and reads the
 * shared Cache from it. It finds the current process name by matching its pid against the running
 * processes. Only when that name equals the package name does it init Utils and schedule cache
 * initialisation. In every process it registers a ForegroundTracker for activity callbacks and
 * appends two handlers to TaskRegistry.handlers.
 */
package com.solroto.clean;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.blankj.utilcode.util.Utils;

import app.bridge.AppContextHolder;
import app.bridge.CleanActionHandler;
import app.bridge.NativeCallHandler;

import app.store.Cache;

import channel.TaskRegistry;

import lifecycle.ForegroundTracker;

import java.util.List;

public final class CleanModuleProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        Context context = getContext();
        // A null context or one that is not an Application leaves application null, so onCreate
        // returns false and none of the setup below runs.
        Application application = context instanceof Application ? (Application) context : null;
        if (application == null) {
            return false;
        }
        AppContextHolder.appContext = application;
        Cache cache = AppContextHolder.store;

        // Name of the process this provider runs in, empty when it cannot be found
        String processName = "";
        // Any exception, a null or empty process list, or no entry with this pid leaves
        // processName empty, so the main-process branch below is skipped.
        try {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE))
                    .getRunningAppProcesses();
            if (runningAppProcesses != null && runningAppProcesses.size() > 0) {
                for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                    if (info.pid == android.os.Process.myPid()) {
                        processName = info.processName;
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }

        // Only the main process sets up the utilities and the delayed cache work
        if (processName.equals(application.getPackageName())) {
            Utils.init(application);
            // Initialisation is posted on Cache.handler with a 50 ms delay rather than run inline,
            // and it acts on the store instance read into cache above.
            Cache.handler.postDelayed(() -> cache.init(application), 50L);
        }
        // The tracker is created and registered only while instance is null, but the handler adds
        // below have no such guard, so each onCreate call appends another pair.
        if (ForegroundTracker.instance == null) {
            ForegroundTracker.instance = new ForegroundTracker();
            application.registerActivityLifecycleCallbacks(ForegroundTracker.instance);
        }
        TaskRegistry.handlers.add(new NativeCallHandler(application));
        TaskRegistry.handlers.add(new CleanActionHandler(application));

        return true;
    }

    /**
     * Every query, type, insert, delete and update call returns null or 0 without reading its
     * arguments.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
