// Stand-in for Baidu Mobstat's bw and bw$a (the SDK ships obfuscated and is not served): the CUID
// store and the CUID. An id is made once from a random UUID and kept in the app's preferences; no
// other app shares it here, and the device stamp is the Android id.
package com.baidu.mobstat;

import android.content.Context;
import android.provider.Settings;

import java.util.Locale;
import java.util.UUID;

public class bw {
    private static String stamp;
    private final bq storage;

    public bw(Context context, bq storage, bl helper) {
        this.storage = storage;
        stamp = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The stamp of this device. */
    public static String b() {
        return stamp;
    }

    /** The SDK's lock over its stores (c takes it, d gives it back); one process here, no lock. */
    public void c() {
    }

    public void d() {
    }

    /** The id this app stored, or null. */
    public a a() {
        String[] parts = storage.prefs.getString("cuid", "").split("\\|", -1);
        return parts.length < 4 ? null : new a(parts[0], parts[1], parts[2], Boolean.parseBoolean(parts[3]));
    }

    /** The id that other apps share (except one made from the given identity): none here. */
    public a c(String identity) {
        return null;
    }

    public a a(br old) {
        return new a(old.a, old.id, "", false);
    }

    /** A new id; the argument is not read. */
    public a b(String unused) {
        String id = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.US);
        return new a(stamp == null ? "" : stamp, id, "", false);
    }

    /** Writes the id where other apps read it: nowhere here. */
    public void a(a info, boolean shared, boolean external) {
    }

    public void a(a info) {
        storage.prefs.edit().putString("cuid", info.identity + "|" + info.id + "|" + info.deviceStamp + "|" + info.stamped).apply();
    }

    public static class a {
        private final String identity;
        private String id;
        private String deviceStamp;
        private boolean stamped;

        a(String identity, String id, String deviceStamp, boolean stamped) {
            this.identity = identity;
            this.id = id;
            this.deviceStamp = deviceStamp;
            this.stamped = stamped;
        }

        /** The identity the id was made from. */
        public String a() {
            return identity;
        }

        /** The id. */
        public String k() {
            return id;
        }

        public void a(String id) {
            this.id = id;
        }

        /** Whether the id carries the stamp of the device it was stored on, and that stamp. */
        public boolean d() {
            return stamped;
        }

        public String e() {
            return deviceStamp;
        }

        public void a(boolean stamped) {
            this.stamped = stamped;
        }

        /** Stamps the id with this device. */
        public void h() {
            deviceStamp = stamp == null ? "" : stamp;
            stamped = true;
        }

        /** The SDK marks an id it could not make properly: never here. */
        public boolean f() {
            return false;
        }

        /** What the SDK hands a requester with the id: nothing here. */
        public String g() {
            return null;
        }

        public br i() {
            return new br(identity, id);
        }
    }
}
