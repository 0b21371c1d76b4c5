/*
 * Static helpers over named SharedPreferences files, with no state of their own. Most methods are
 * time gates: each subtracts a stored millisecond timestamp from the current time and reports due
 * once the gap exceeds a fixed window, so a key never written, read as 0, is always due. The rest
 * read or store small settings and Gson JSON. Most reads and writes go through
 * AppUtils.getNamedPrefs with the shared context, which must be set before any call.
 */
package app.bridedex;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.solroto.clean.ui.autov.model.AutoVirusBean;

import java.util.ArrayList;
import java.util.List;

import prefs.PrefsReader;
import app.mireria.CleanUtils;
import app.wifi.WiFiScanInfo;
import app.bridge.AppContextHolder;
import util.AppUtils;

public class AppPrefs {
    public static int getRandomCleanedBatteryMinutes() {
        // Falls back to 20 when the key is unset.
        return AppUtils.getNamedPrefs(AppContextHolder.getContext(), "key_caches_files").getInt("random_cleaned_battery_minutes", 20);
    }

    public static boolean isWidgetAccCleanDue() {
        // 180000 ms is three minutes: a time stored at 1000 makes this true from 181001 on.
        return System.currentTimeMillis() - PrefsReader.getLong("key_caches_files", "is_widget_acc_clean_time", 0L) > 180000;
    }

    public static String getWarnedPrivacyRandomIds() {
        // Read from a different file than the cache keys; "" when nothing was saved.
        return AppUtils.getNamedPrefs(AppContextHolder.getContext(), "is_notification_enabled").getString("warned_privacy_random_ids", "");
    }

    public static void saveVirusTimeList(List<AutoVirusBean> virusTimeList) {
        // A null or empty list writes nothing, so any list saved earlier stays.
        if (virusTimeList != null && virusTimeList.size() > 0) {
            String json = new Gson().toJson(virusTimeList);
            AppUtils.getNamedPrefs(AppContextHolder.getContext(), "key_virus_time").edit().putString("virus_time_list", json).apply();
        }
    }

    public static boolean isSoftCheckDue() {
        return System.currentTimeMillis() - PrefsReader.getLong("key_caches_files", "soft_check_time", 0L) > 180000;
    }

    public static void saveWifiSpeedDelay(WiFiScanInfo bean) {
        // Serialized with Gson as JSON; getLastWifiSpeedDelay reads it back.
        AppUtils.getNamedPrefs(AppContextHolder.getContext(), "key_caches_files").edit().putString("last_wifi_speed_delay", new Gson().toJson(bean)).apply();
    }

    public static boolean isAccountDetectionDue() {
        return System.currentTimeMillis() - PrefsReader.getLong("key_caches_files", "save_account_detection_time", 0L) > 180000;
    }

    public static boolean isWifiDetectionDue() {
        return System.currentTimeMillis() - PrefsReader.getLong("key_caches_files", "save_wifi_detection_time", 0L) > 180000;
    }

    public static void setUsedCleanAll(boolean used) {
        CleanUtils.putPrefBoolean("clean_used", "is_used_clean_all", used);
    }

    public static int getCoolNum() {
        // Defaults to 4; read from the file named clean_used, the same name setUsedCleanAll and
        // setWechatUsed pass.
        return AppUtils.getNamedPrefs(AppContextHolder.getContext(), "clean_used").getInt("save_cool_num", 4);
    }

    public static boolean isSpeedNetworkDue() {
        return System.currentTimeMillis() - PrefsReader.getLong("key_caches_files", "speed_network_time", 0L) > 180000;
    }

    public static boolean isWeCleanDue() {
        return System.currentTimeMillis() - PrefsReader.getLong("key_caches_files", "weclean_time", 0L) > 180000;
    }

    public static boolean isPayDetectionDue() {
        return System.currentTimeMillis() - PrefsReader.getLong("key_caches_files", "save_pay_detection_time", 0L) > 180000;
    }

    public static boolean isCameraScanDetectionDue() {
        return System.currentTimeMillis() - PrefsReader.getLong("key_caches_files", "save_camera_scan_detection_time", 0L) > 180000;
    }

    public static boolean isVirusDue() {
        // 1800000 ms, a thirty-minute window, ten times the usual three minutes.
        return System.currentTimeMillis() - PrefsReader.getLong("key_caches_files", "virus_time", 0L) > 1800000;
    }

    public static String getSpeedNetworkValue() {
        return AppUtils.getNamedPrefs(AppContextHolder.getContext(), "key_caches_files").getString("speed_network_value", "20");
    }

    public static WiFiScanInfo getLastWifiSpeedDelay() {
        String json = AppUtils.getNamedPrefs(AppContextHolder.getContext(), "key_caches_files").getString("last_wifi_speed_delay", "");
        // No saved JSON yields a placeholder with -1 and an empty list instead of null.
        if (TextUtils.isEmpty(json)) {
            return new WiFiScanInfo(-1L, new ArrayList<>());
        }
        return new Gson().fromJson(json, WiFiScanInfo.class);
    }

    public static boolean isKillVirusOverallDue() {
        // Same thirty-minute window as isVirusDue.
        return System.currentTimeMillis() - PrefsReader.getLong("key_caches_files", "kill_virus_overall_time", 0L) > 1800000;
    }

    public static boolean markCleanTimeNow() {
        // Writes the key isNowCleanDue reads; apply saves in the background, and the result is
        // always true.
        AppUtils.getNamedPrefs(AppContextHolder.getContext(), "key_caches_files").edit().putLong("now_clean_time", System.currentTimeMillis()).apply();
        return true;
    }

    public static boolean isCleanDue() {
        return System.currentTimeMillis() - PrefsReader.getLong("key_caches_files", "clean_time", 0L) > 180000;
    }

    public static SharedPreferences.Editor getEditor() {
        return AppUtils.getNamedPrefs(AppContextHolder.getContext(), "key_caches_files").edit();
    }

    public static boolean isNowCleanDue() {
        // Five-minute window (300000 ms) after markCleanTimeNow; marked at 0, this is due from
        // 300001.
        return System.currentTimeMillis() - PrefsReader.getLong("key_caches_files", "now_clean_time", 0L) > 300000;
    }

    public static void saveCleanStorageNum(String usedSize, String totalSize) {
        // Saved as "used:total", e.g. "3:16" for "3" and "16"; commit writes synchronously on the
        // calling thread.
        AppUtils.getNamedPrefs(AppContextHolder.getContext(), "clean_used").edit().putString("save_clean_storage_num", usedSize + ":" + totalSize).commit();
    }

    public static boolean isPowerDue() {
        return System.currentTimeMillis() - PrefsReader.getLong("key_caches_files", "power_time", 0L) > 180000;
    }

    public static void setWechatUsed(boolean used) {
        CleanUtils.putPrefBoolean("clean_used", "is_used_wechat", used);
    }

    public static String getWarnedNetworkRandomIds() {
        return AppUtils.getNamedPrefs(AppContextHolder.getContext(), "is_notification_enabled").getString("warned_network_random_ids", "");
    }

    public static void setDeepCleanStatus(boolean isDeepClean) {
        // getEditor opens key_caches_files, so this flag lives beside the time keys.
        getEditor().putBoolean("save_deep_clean_status", isDeepClean).commit();
    }

    public static boolean saveLengthenAwaitTime(String lengthenAwaitTime) {
        // true is returned whatever commit reports.
        AppUtils.getNamedPrefs(AppContextHolder.getContext(), "key_caches_files").edit().putString("LengthenAwaitTime", lengthenAwaitTime).commit();
        return true;
    }

    public static boolean isGameQuickenStarted() {
        // Reads the key spelled as it stands, default false.
        return AppUtils.getNamedPrefs(AppContextHolder.getContext(), "key_caches_files").getBoolean("is_game_quikcen_start", false);
    }

    public static boolean isNotificationDue() {
        return System.currentTimeMillis() - PrefsReader.getLong("key_caches_files", "notification_time", 0L) > 180000;
    }

    public static boolean isCoolingDue() {
        return System.currentTimeMillis() - PrefsReader.getLong("key_caches_files", "cooling_time", 0L) > 180000;
    }
}
