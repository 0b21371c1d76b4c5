/*
 * Holds a static, insertion-ordered map from string keys to AdInfo; the instance field is always
 * null.
 */
package app.splash;

import model.AdInfo;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AdCache {
    public static final AdCache instance = null;
    public static final Map<String, AdInfo> adInfos = new LinkedHashMap<>();
}
