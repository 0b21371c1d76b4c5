package config;

import app.bridge.AppContextHolder;
import util.AppUtils;

/**
 * Keeps the channel read from the APK in the app's prefs, so later reads need no scan.
 */
public final class ChannelStore {
    public static final ChannelStore INSTANCE = new ChannelStore();

    public String getChannel() {
        // Returns "" until setChannel has stored a value; both methods use the prefs file
        // "channel" and the key "channel".
        return AppUtils.getNamedPrefs(AppContextHolder.getContext(), "channel").getString("channel", "");
    }

    public void setChannel(String channel) {
        // apply() writes to disk in the background, but a read right after already sees the new
        // value.
        AppUtils.getNamedPrefs(AppContextHolder.getContext(), "channel").edit().putString("channel", channel).apply();
    }
}
