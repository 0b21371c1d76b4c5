/*
 * Resolves a device id record once per process and serves its id from a static cache, through a
 * lazily built singleton that holds the bl, bw and bv objects made from the application context.
 * getDeviceId drives the flow: resolveInfo picks or creates a bw.a record and queues a PersistTask
 * to store it. Then, when a listener is set and the record is usable, getDeviceId queues a
 * RetryTask to pass the id on. Both tasks run on the same single-thread executor, one at a time in
 * submission order.
 */
package app.deviceid;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobstat.bl;
import com.baidu.mobstat.bq;
import com.baidu.mobstat.br;
import com.baidu.mobstat.bu;
import com.baidu.mobstat.bv;
import com.baidu.mobstat.bw;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DeviceIdProvider {

    public static volatile DeviceIdProvider instance;
    public static IdRequester listener;
    public final Context context;

    /**
     * Core size 0, maximum 1 and an unbounded queue give at most one worker thread, so queued
     * tasks never overlap and run in the order they were submitted.
     */
    public Executor executor = new ThreadPoolExecutor(0,
            1, 0L,
            TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    public static volatile bw.a cachedInfo;


    /**
     * Double-checked locking on br.class over the volatile field means resolveInfo runs only while
     * cachedInfo is still null; later calls reuse the record and return its k() value.
     */
    public static String getDeviceId(Context context) {
        if (cachedInfo == null) {
            synchronized (br.class) {
                if (cachedInfo == null) {
                    cachedInfo = getInstance(context).resolveInfo();
                }
            }
        }
        // Hand the id to the registered requester in the background, or drop the requester when the id is not usable
        DeviceIdProvider provider = getInstance(context);
        bw.a info = cachedInfo;
        if (listener != null) {
            if (info == null || info.f() || TextUtils.isEmpty(info.g())) {
                listener = null;
            } else {
                provider.executor.execute(new RetryTask(provider, info));
            }
        }
        return cachedInfo.k();
    }

    public bl store;

    public bw cuid;

    public bv idCache;

    public DeviceIdProvider(final Context context) {
        // Only the application context is kept, so the singleton does not hold on to a caller's
        // Activity or Service.
        this.context = context.getApplicationContext();
        this.store = new bl();
        bq storage = new bq(this.context);
        this.cuid = new bw(this.context, storage, store);
        this.idCache = new bv(this.context, store);
    }

    public static DeviceIdProvider getInstance(Context context) {
        synchronized (br.class) {
            if (instance == null) {
                instance = new DeviceIdProvider(context);
            }
            return instance;
        }
    }

    /**
     * Tries cuid.c(uid) first. If that gives null, it reads the idCache record and converts it
     * with cuid.a only when the record's field a differs from uid. With uid null, as on
     * resolveInfo's first fallback, any cached record whose a is non-null is converted. Returns
     * null when both lookups miss.
     */
    public final bw.a findCachedInfo(String strategy, String uid) {
        bw.a masked = cuid.c(uid);
        if (masked == null) {
            br cached = idCache.a((String) null);
            if (cached != null && !TextUtils.equals(uid, cached.a)) {
                masked = cuid.a(cached);
            }
        }
        return masked;
    }

    public final bw.a resolveInfo() {
        // cuid.c() runs before any lookup, and every exit below leads to a matching cuid.d(),
        // either in the catch or in the queued PersistTask.
        cuid.c();
        try {
            bw.a stored = cuid.a();
            if (stored == null) {
                // Fallback when cuid has no stored record: a libcuid.so file in the app's files
                // directory, passed through bu.a and br.b and then turned into a bw.a by cuid.a.
                File file = new File(context.getFilesDir(), "libcuid.so");
                if (file.exists()) {
                    br c20Info = br.b(bu.a(file));
                    if (c20Info != null) {
                        stored = cuid.a(c20Info);
                    }
                }
            }

            // A stored record is replaced only when d() is true, e() is non-empty and e() differs
            // from bw.b(); a null record or an empty e() takes the normal path.
            boolean needsChange = false;
            if (stored != null) {
                if (stored.d()
                        && !TextUtils.isEmpty(stored.e())
                        && !TextUtils.equals(stored.e(), bw.b())) {
                    needsChange = true;
                }
            }
            if (!needsChange) {
                // Order of preference is the stored record, then findCachedInfo with no uid, then
                // a fresh record from cuid.b(null).
                bw.a generated = stored;
                if (generated == null) {
                    generated = findCachedInfo(null, null);
                }
                if (generated == null) {
                    generated = cuid.b(null);
                }
                synchronized (this) {
                    executor.execute(new PersistTask(this, generated));
                }
                return generated;
            }

            // The stored record's a() value is used as the uid here, so an idCache record whose a
            // equals it is not reused.
            bw.a replacement = findCachedInfo(null, stored.a());
            if (replacement == null) {
                replacement = cuid.b(null);
            }
            replacement.a(false);
            // After a(false), the replacement receives stored.k(), which is the value getDeviceId
            // returns to callers.
            replacement.a(stored.k());
            synchronized (this) {
                executor.execute(new PersistTask(this, replacement));
            }
            return replacement;
        } catch (Throwable e) {
            // On success the queued PersistTask calls d() once it has run
            cuid.d();
            throw e;
        }
    }

    public interface IdRequester {
        void request(String deviceId, String data, Callback callback);
    }

    public interface Callback {
    }
}
