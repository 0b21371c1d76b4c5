/*
 * Static helpers for the cleaning code. They build strings, test the suffix of a file path, write
 * a boolean into named preferences, and pass one request through.
 */
package app.mireria;

import com.anythink.core.common.b.i;

import util.AppUtils;

import app.bridge.AppContextHolder;

import java.io.File;

public final class CleanUtils {

    /**
     * Appends value to builder and then copies all of builder's text into target. It returns a new
     * builder holding only append, while builder itself keeps value.
     */
    public static StringBuilder appendToBuilder(StringBuilder builder, int value, StringBuilder target, String append) {
        builder.append(value);
        target.append(builder.toString());
        return new StringBuilder().append(append);
    }

    /**
     * Only the path is lowercased, so the suffix must be given in lowercase to match.
     */
    public static boolean pathEndsWith(File file, String suffix) {
        return file.getAbsolutePath().toLowerCase().endsWith(suffix);
    }

    public static void putPrefBoolean(String filename, String key, boolean value) {
        AppUtils.getNamedPrefs(AppContextHolder.getContext(), filename).edit().putBoolean(key, value).commit();
    }

    /**
     * The returned text includes whatever builder already held before value and append were added.
     */
    public static String appendAndGet(StringBuilder builder, int value, String append) {
        builder.append(value);
        builder.append(append);
        return builder.toString();
    }

    public static com.anythink.core.c.a resolveAd(com.anythink.core.c.b request) {
        return request.b(i.a().n());
    }
}
