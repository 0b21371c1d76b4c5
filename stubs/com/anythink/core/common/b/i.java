// Stand-in for the TopOn ad SDK's internal state holder (not served; its names are the SDK's own
// obfuscated ones): the singleton keeps the app id that ATSDK.init was given.
package com.anythink.core.common.b;

public final class i {
    private static final i INSTANCE = new i();

    public String appId;

    public static i a() {
        return INSTANCE;
    }

    public String n() {
        return appId;
    }
}
