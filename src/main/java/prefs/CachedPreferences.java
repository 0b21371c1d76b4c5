/*
 * Implements SharedPreferences over an in-memory map, which a background LoaderTask fills from
 * PrefsStorage, so reads become map lookups once loading ends. Every read and every commit first
 * blocks in awaitLoaded until the loader has set loaded and notified readyLock. Editors gather
 * puts and removals in a pending map. commitChanges merges them into a copy of the cache and
 * updates the shared values map on the calling thread. It then hands the whole resulting map to
 * this instance's single-thread executor, which writes it to storage under loadLock and then
 * notifies listeners on the main thread.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CachedPreferences implements SharedPreferences {
    /**
     * Runs each instance's LoaderTask; being shared and unbounded, initial loads of several names
     * can overlap.
     */
    public static final ExecutorService threadPool = Executors.newCachedThreadPool();
    /**
     * Holds one instance per name; getInstance is synchronized, so a name gets one instance.
     */
    public static final Map<String, CachedPreferences> instances = new ConcurrentHashMap<>();
    /**
     * Sentinel that remove() puts in an editor's pending map; commitChanges compares it by
     * identity, so no stored value can be mistaken for it.
     */
    public static final Object removedMarker = new Object();
    /**
     * Listeners are weak keys with null values, so a listener the caller no longer references can
     * drop out without unregistering, and registering the same listener twice keeps one entry.
     */
    public final Map<OnSharedPreferenceChangeListener, Object> listeners = Collections.synchronizedMap(new WeakHashMap<OnSharedPreferenceChangeListener, Object>());
    /**
     * One thread per instance, so storage writes and change notifications run one at a time, in
     * the order commits queued them.
     */
    public final ExecutorService executor;
    public final PrefsStorage store;
    /**
     * Held by LoaderTask while it reads and by ChangeNotifier while it writes, so a write never
     * overlaps the initial read.
     */
    public final Object loadLock = new Object();
    /**
     * Guards loaded and is the monitor awaitLoaded waits on; LoaderTask sets loaded to true under
     * it and calls notifyAll.
     */
    public final Object readyLock = new Object();
    public volatile boolean loaded = false;
    /**
     * A ConcurrentHashMap rejects null keys and values, which is why LoaderTask skips null entries
     * and a removal deletes the key rather than storing null.
     */
    public Map<String, Object> values = new ConcurrentHashMap<String, Object>();

    /**
     * Loading starts at once. The object can be handed out immediately, but readers block until
     * LoaderTask finishes.
     */
    public CachedPreferences(Context context, String name) {
        executor = Executors.newSingleThreadExecutor();
        store = new PrefsStorage(context, name);

        synchronized (readyLock) {
            loaded = false;
        }
        threadPool.submit(new LoaderTask());
    }

    /**
     * The Context only matters for the first call with a given name; later calls just need it
     * non-null and get the existing instance.
     */
    public static synchronized SharedPreferences getInstance(Context context, String name) {
        if (context == null)
            throw new IllegalArgumentException("Context can not be null!");

        if (!instances.containsKey(name)) {
            CachedPreferences prefs = new CachedPreferences(context, name);
            instances.put(name, prefs);
        }

        return instances.get(name);
    }

    /**
     * Waits until LoaderTask has run to the end. An interrupt does not end the wait, so this returns
     * only after the load; the thread's interrupt flag is set again then.
     */
    public final void awaitLoaded() {
        boolean interrupted = false;
        synchronized (readyLock) {
            while (!loaded) {
                try {
                    readyLock.wait();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public boolean contains(String key) {
        awaitLoaded();
        return values.containsKey(key);
    }

    @Override
    public Editor edit() {
        return new CachedEditor();
    }

    @Override
    public Map<String, ?> getAll() {
        awaitLoaded();
        // Changes to the returned map do not reach the cache, but stored sets inside it are the
        // same objects the cache holds.
        return new HashMap<String, Object>(values);
    }

    @Override
    public boolean getBoolean(String key, boolean def) {
        awaitLoaded();
        Object value = values.get(key);
        // A missing key gives def. A key holding another type makes the cast throw
        // ClassCastException, for example a value stored with putInt and read here.
        return value != null ? (Boolean) value : def;
    }

    @Override
    public float getFloat(String key, float def) {
        awaitLoaded();
        Object value = values.get(key);
        return value != null ? (Float) value : def;
    }

    @Override
    public int getInt(String key, int def) {
        awaitLoaded();
        Object value = values.get(key);
        return value != null ? (Integer) value : def;
    }

    @Override
    public long getLong(String key, long def) {
        awaitLoaded();
        Object value = values.get(key);
        return value != null ? (Long) value : def;
    }

    @Override
    public String getString(String key, String def) {
        awaitLoaded();
        Object value = values.get(key);
        return value != null ? (String) value : def;
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> def) {
        awaitLoaded();
        Object value = values.get(key);
        // The cached set itself is returned, not a copy; putStringSet made it a copy of the
        // caller's set when it was stored.
        return value != null ? (Set<String>) value : def;
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        // A null listener is ignored, and the map value is unused.
        if (listener != null)
            listeners.put(listener, null);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        if (listener != null)
            listeners.remove(listener);
    }

    /**
     * Replaces the cache contents with every non-null entry PrefsStorage returns, then marks the
     * instance loaded. A null result from readAll leaves the cache empty but still loaded.
     */
    public class LoaderTask implements Runnable {
        @Override
        public void run() {
            synchronized (CachedPreferences.this.loadLock) {
                Map<String, Object> startingMap = store.readAll();

                CachedPreferences.this.values.clear();
                if (startingMap != null)
                    for (Map.Entry<String, Object> entry : startingMap.entrySet()) {
                        String key = entry.getKey();
                        Object val = entry.getValue();
                        if (key != null && val != null)
                            CachedPreferences.this.values.put(key, val);
                    }
            }
            // Set only after the cache is filled and loadLock released, so a waiter woken here
            // sees the complete map.
            synchronized (CachedPreferences.this.readyLock) {
                CachedPreferences.this.loaded = true;
                CachedPreferences.this.readyLock.notifyAll();
            }
        }
    }

    /**
     * Buffers changes until apply or commit. The same editor can be reused, since commitChanges
     * empties pending and resets cleared.
     */
    public class CachedEditor implements Editor {
        public final Map<String, Object> pending = new HashMap<String, Object>();
        /**
         * Makes the next commit start from an empty map before pending changes apply, so puts in
         * the same editor survive the clear.
         */
        public volatile boolean cleared = false;

        /**
         * A null value and removedMarker both mean removal at commit time. A later put for the
         * same key replaces an earlier one.
         */
        public final synchronized Editor putValue(String key, Object value) {
            pending.put(key, value);
            return this;
        }

        @Override
        public void apply() {
            // Does the same merge as commit on the calling thread, waiting for the load if needed;
            // only the storage write is deferred.
            commitChanges();
        }

        public final synchronized void commitChanges() {
            // Pending is copied and emptied first, so later puts on this editor go into the next
            // commit.
            HashMap<String, Object> newPending = new HashMap<String, Object>(pending);
            pending.clear();

            // Merging against an unloaded cache would leave stored keys out of the snapshot, so
            // the load must finish first.
            CachedPreferences.this.awaitLoaded();
            Map<String, Object> newMap = new HashMap<String, Object>(values);

            // Keys dropped only by clear() are not added to keysModified, so listeners are not
            // told about them.
            if (cleared) {
                newMap.clear();
                cleared = false;
            }

            // Checked once per commit. If no listener is registered now, keysModified stays empty
            // and nothing is dispatched for this commit, even if a listener registers before the
            // write.
            boolean notifyChanges = listeners.size() > 0;
            List<String> keysModified = new ArrayList<String>();
            for (Map.Entry<String, Object> entry : newPending.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();

                // Delete
                if (value == removedMarker || value == null) {
                    // Removing an absent key is no change, so it is neither applied nor reported.
                    if (newMap.containsKey(key)) {
                        newMap.remove(key);
                    } else {
                        continue;
                    }
                } else {
                    if (newMap.containsKey(key)) {
                        Object existingValue = newMap.get(key);
                        // An equal value counts as no change. For example, putInt with value 1 for
                        // a key already holding 1 is not reported to listeners.
                        if (existingValue != null && existingValue.equals(value))
                            continue;
                    }
                    newMap.put(key, value);
                }
                if (notifyChanges)
                    keysModified.add(key);
            }

            // Drops the removed keys and replaces the rest key by key, so another thread never sees
            // a stored key missing.
            values.keySet().retainAll(newMap.keySet());
            values.putAll(newMap);

            // newMap is this commit's whole map and is not touched again here, so the executor can
            // write it later as it is.
            executor.execute(new ChangeNotifier(notifyChanges, keysModified, newMap));
        }

        /**
         * Writes one commit's snapshot and reports its changed keys; it runs on the instance
         * executor, one commit at a time.
         */
        public class ChangeNotifier implements Runnable {
            public final boolean notifyListeners;
            public final List<String> changedKeys;
            public final Map<String, Object> snapshot;

            public ChangeNotifier(boolean notifyListeners, List<String> changedKeys, Map<String, Object> snapshot) {
                this.notifyListeners = notifyListeners;
                this.changedKeys = changedKeys;
                this.snapshot = snapshot;
            }

            public final void dispatchChanged(final Collection<String> keys) {
                // Listeners are called only on the main thread. From any other thread, such as the
                // executor's, the call is posted there and re-enters this method.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    Set<OnSharedPreferenceChangeListener> listSet = listeners.keySet();

                    // Iterates an array copy, so a listener that unregisters during its callback
                    // does not disturb the loop. Each listener gets one call per changed key.
                    for (OnSharedPreferenceChangeListener listener : listSet.toArray(new OnSharedPreferenceChangeListener[0])) {
                        for (String key : keys)
                            listener.onSharedPreferenceChanged(CachedPreferences.this, key);
                    }

                } else {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            dispatchChanged(keys);
                        }
                    });
                }
            }

            @Override
            public void run() {
                synchronized (CachedPreferences.this.loadLock) {
                    // Listeners hear of a commit only if the write succeeded and listeners existed
                    // at commit time. loadLock covers the write and the posting, not the
                    // main-thread callbacks.
                    if (CachedPreferences.this.store.writeAll(snapshot) && notifyListeners) {
                        dispatchChanged(changedKeys);
                    }
                }
            }
        }

        @Override
        public synchronized Editor clear() {
            cleared = true;
            return this;
        }

        @Override
        public boolean commit() {
            commitChanges();
            // Returns true once the in-memory merge is done, before the storage write has run.
            return true;
        }

        @Override
        public Editor putBoolean(String key, boolean value) {
            return putValue(key, value);
        }

        @Override
        public Editor putFloat(String key, float value) {
            return putValue(key, value);
        }

        @Override
        public Editor putInt(String key, int value) {
            return putValue(key, value);
        }

        @Override
        public Editor putLong(String key, long value) {
            return putValue(key, value);
        }

        @Override
        public Editor putString(String key, String value) {
            return putValue(key, value);
        }

        @Override
        public Editor putStringSet(String key, Set<String> values) {
            // The copy keeps later changes to the caller's set out of the pending value; a null
            // set means removal.
            return putValue(key, values == null ? null : new HashSet<String>(values));
        }

        @Override
        public Editor remove(String key) {
            return putValue(key, removedMarker);
        }
    }
}
