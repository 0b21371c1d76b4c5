/*
 * Holds a static, insertion-ordered map from string keys to string values; instance is always
 * null.
 */
package app.splash;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StringCache {
    public static final StringCache instance = null;
    public static final Map<String, String> map = new LinkedHashMap<>();
}
