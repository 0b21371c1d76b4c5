package network;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Reads the connected Wi-Fi's link speed, SSID and MAC address from WifiManager.
 */
public final class NetInfoProvider {

    private static WifiInfo connectionInfo(Context context) {
        return ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
    }

    /**
     * The link speed in megabytes a second, "2.0MB/S" for a 16 Mbps link; empty when no link
     * speed is known.
     */
    public String getSpeedText(Context context) {
        int linkSpeed = connectionInfo(context).getLinkSpeed();
        // getLinkSpeed is in Mbps and -1 when unknown, hence the check. Dividing by 8 gives
        // megabytes a second, so 100 gives "12.5MB/S".
        return linkSpeed > 0 ? linkSpeed / 8f + "MB/S" : "";
    }

    public String getMac(Context context) {
        // Recent Android versions return a fixed placeholder here instead of the device's real
        // address.
        return connectionInfo(context).getMacAddress();
    }

    /**
     * The SSID without the quotes WifiInfo puts around it.
     */
    public String getSsid(Context context) {
        // Every double quote is removed, including any inside the network name itself.
        return connectionInfo(context).getSSID().replace("\"", "");
    }
}
