/*
 * Pairs a long delay value with a device list, comparing and hashing by both. The list is kept by
 * reference and must be non-null, which the constructor enforces.
 */
package app.wifi;


import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WiFiScanInfo {
    /**
     * This mutable public field is part of equals and hashCode, so changing it moves the object's
     * hash.
     */
    public long delay;
    public List<DeviceItem> deviceList;

    public WiFiScanInfo(long delay, List<DeviceItem> deviceList) {
        Intrinsics.checkNotNullParameter(deviceList, "deviceList");
        this.delay = delay;
        this.deviceList = deviceList;
    }

    /**
     * The devices found; the result page reads them as devices.
     */
    public List<DeviceItem> getDevices() {
        return this.deviceList;
    }


    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WiFiScanInfo)) {
            return false;
        }
        WiFiScanInfo wiFiScanInfo = (WiFiScanInfo) other;
        if (this.delay != wiFiScanInfo.delay) {
            return false;
        }
        return Intrinsics.areEqual(this.deviceList, wiFiScanInfo.deviceList);
    }

    public int hashCode() {
        long delay = this.delay;
        // Example: delay 5 with an empty list gives 5*31 + 1 = 156, since an empty List hashes to
        // 1.
        return this.deviceList.hashCode() + (((int) (delay ^ (delay >>> 32))) * 31);
    }


    public String toString() {
        StringBuilder builder = new StringBuilder("WiFiScanInfo(delay=");
        builder.append(this.delay);
        builder.append(", deviceList=");
        builder.append(this.deviceList);
        builder.append(')');
        return builder.toString();
    }
}
