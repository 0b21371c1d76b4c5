// Stand-in for the TopOn ad SDK's strategy store (not served; obfuscated names are the SDK's own):
// one strategy per app id, made on first request.
package com.anythink.core.c;

import java.util.HashMap;
import java.util.Map;

public final class b {
    private final Map<String, a> strategies = new HashMap<>();

    public a b(String appId) {
        a strategy = strategies.get(appId);
        if (strategy == null) {
            strategy = new a(appId);
            strategies.put(appId, strategy);
        }
        return strategy;
    }
}
