// Stand-in for the TopOn ad SDK's ad strategy (not served; obfuscated name is the SDK's own): the
// strategy of one app id. No ads are served, so it carries nothing else.
package com.anythink.core.c;

public final class a {
    public final String appId;

    public a(String appId) {
        this.appId = appId;
    }
}
