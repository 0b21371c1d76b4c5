/*
 * Wraps one section of a result as a child row whose id encodes its kind: 0 for a max-speed step,
 * 1 for online devices, 2 for security, 3 for detail. Each constructor fixes the id and fills at
 * most one payload field, leaving the others null, so readers must choose the field by id.
 * Equality and hashing use only the id, so two children of the same kind are equal whatever their
 * payloads. The nested value types compare by all their own fields.
 */
package app.wifi;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WiFiResultChild {

  public final long id;


  public NetMaxSpeed netMaxSpeed;


  public OnlineDevice onlineDevice;


  public NetDetail netDetail;


  /**
   * The security kind gets id 2, and no payload field is set.
   */
  public WiFiResultChild(NetSecurity... netSecurities) {
    this.id = 2L;
  }


  public WiFiResultChild(NetMaxSpeed netMaxSpeed) {
    this.id = 0L;
    this.netMaxSpeed = netMaxSpeed;
  }

  /**
   * Needs at least one element, because an empty call throws ArrayIndexOutOfBoundsException. Only
   * the first NetDetail is kept, and a null first element is rejected by the runtime check.
   */
  public WiFiResultChild(NetDetail... netDetails) {
    this.id = 3L;
    NetDetail netDetail = netDetails[0];
    Intrinsics.checkNotNullParameter(netDetail, "<set-?>");
    this.netDetail = netDetail;
  }


  public WiFiResultChild(OnlineDevice onlineDevice) {
    this.id = 1L;
    this.onlineDevice = onlineDevice;
  }


  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof WiFiResultChild)) {
      return false;
    }
    WiFiResultChild wiFiResultChild = (WiFiResultChild) other;
    // Payloads are ignored here, so two NetMaxSpeed children with steps 1 and 5 are equal. A keyed
    // collection therefore holds one child per kind.
    return this.id == wiFiResultChild.id;
  }


  public int hashCode() {
    long id = this.id;
    // This is the Long.hashCode fold, so ids 0 to 3 hash to themselves.
    return (int) (id ^ (id >>> 32));
  }

  public String toString() {
    StringBuilder builder = new StringBuilder("WiFiResultChild(id=");
    builder.append(this.id);
    builder.append(')');
    return builder.toString();
  }

  /**
   * Six strings describing one network. Only delay is null-checked on construction, and equality
   * compares all six null-safely.
   */
  public static final class NetDetail {
    public final String name;
    public final String level;
    public final String delay;
    public final String encrypt;
    public final String ip;
    public final String mac;

    public NetDetail(String name, String level, String delay, String encrypt, String ip, String mac) {
      Intrinsics.checkNotNullParameter(delay, "delay");
      this.name = name;
      this.level = level;
      this.delay = delay;
      this.encrypt = encrypt;
      this.ip = ip;
      this.mac = mac;
    }

    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof NetDetail)) {
        return false;
      }
      NetDetail netDetail = (NetDetail) other;
      if (!Intrinsics.areEqual(this.name, netDetail.name)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.level, netDetail.level)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.delay, netDetail.delay)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.encrypt, netDetail.encrypt)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.ip, netDetail.ip)) {
        return false;
      }
      return Intrinsics.areEqual(this.mac, netDetail.mac);
    }


    public int hashCode() {
      // Folds name, level, delay, encrypt and ip in order with 31 multipliers, then adds mac's
      // hash last.
      return this.mac.hashCode() + (((((this.name.hashCode() * 31 + this.level.hashCode()) * 31 + this.delay.hashCode()) * 31
          + this.encrypt.hashCode()) * 31 + this.ip.hashCode()) * 31);
    }


    public String toString() {
      StringBuilder builder = new StringBuilder("NetDetail(name=");
      builder.append(this.name);
      builder.append(", level=");
      builder.append(this.level);
      builder.append(", delay=");
      builder.append(this.delay);
      builder.append(", encrypt=");
      builder.append(this.encrypt);
      builder.append(", ip=");
      builder.append(this.ip);
      builder.append(", mac=");
      builder.append(this.mac);
      builder.append(')');
      return builder.toString();
    }
  }

  /**
   * Holds a single step value, and its hash is the step itself, so step 4 hashes to 4.
   */
  public static final class NetMaxSpeed {

    public final int step;

    public NetMaxSpeed(int step) {
      this.step = step;
    }


    public final boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof NetMaxSpeed)) {
        return false;
      }
      NetMaxSpeed netMaxSpeed = (NetMaxSpeed) other;
      return this.step == netMaxSpeed.step;
    }


    public int hashCode() {
      return this.step;
    }


    public String toString() {
      return new StringBuilder("NetMaxSpeed(step=").append(this.step).append(')').toString();
    }

  }

  /**
   * A value type compared only by its integer id, which is also its hash.
   */
  public static final class NetSecurity {

    public final int id;

    public NetSecurity(int id) {
      this.id = id;
    }


    public final boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof NetSecurity)) {
        return false;
      }
      NetSecurity netSecurity = (NetSecurity) other;
      return this.id == netSecurity.id;
    }


    public int hashCode() {
      return this.id;
    }


    public String toString() {
      return new StringBuilder("NetSecurity(id=").append(this.id).append(')').toString();
    }

  }

  /**
   * Names the local device and its mac and lists other devices. Equality compares the list through
   * List.equals, which compares elements in order with DeviceItem.equals.
   */
  public static final class OnlineDevice {


    public String localName;


    public String localMac;


    /**
     * Held by reference rather than copied, so later changes to the list alter this object's
     * equality and hash.
     */
    public List<DeviceItem> deviceList;


    public OnlineDevice(String localName, String localMac, List<DeviceItem> deviceList) {
      Intrinsics.checkNotNullParameter(localName, "localName");
      Intrinsics.checkNotNullParameter(deviceList, "deviceList");
      this.localName = localName;
      this.localMac = localMac;
      this.deviceList = deviceList;
    }


    public final boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof OnlineDevice)) {
        return false;
      }
      OnlineDevice onlineDevice = (OnlineDevice) other;
      if (!Intrinsics.areEqual(this.localName, onlineDevice.localName)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.localMac, onlineDevice.localMac)) {
        return false;
      }
      return Intrinsics.areEqual(this.deviceList, onlineDevice.deviceList);
    }

    public int hashCode() {
      return this.deviceList.hashCode() + (this.localName.hashCode() * 31 + this.localMac.hashCode()) * 31;
    }


    public String toString() {
      StringBuilder builder = new StringBuilder("OnlineDevice(localName=");
      builder.append(this.localName);
      builder.append(", localMac=");
      builder.append(this.localMac);
      builder.append(", deviceList=");
      builder.append(this.deviceList);
      builder.append(')');
      return builder.toString();
    }
  }
}
