/*
 * Pairs an ip string with a mac string as a value compared and hashed by both fields. The
 * constructor rejects a null ip through the Kotlin runtime check; mac is stored as given.
 */
package app.wifi;


import kotlin.jvm.internal.Intrinsics;

public final class DeviceItem {

    public String ip;


    public String mac;

    public DeviceItem(String ip, String mac) {
        Intrinsics.checkNotNullParameter(ip, "ip");
        this.ip = ip;
        this.mac = mac;
    }


    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceItem)) {
            return false;
        }
        DeviceItem deviceItem = (DeviceItem) other;
        if (!Intrinsics.areEqual(this.ip, deviceItem.ip)) {
            return false;
        }
        // areEqual compares null-safely, so two devices with the same ip and null macs still count
        // as equal here.
        return Intrinsics.areEqual(this.mac, deviceItem.mac);
    }

    public int hashCode() {
        return this.mac.hashCode() + (this.ip.hashCode() * 31);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("DeviceItem(ip=");
        builder.append(this.ip);
        builder.append(", mac=");
        builder.append(this.mac);
        builder.append(')');
        return builder.toString();
    }
}
