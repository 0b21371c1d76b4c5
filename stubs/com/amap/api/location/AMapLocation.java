// Stand-in for the AMap location SDK (com.amap.api:location, not served): a location with its
// address parts, empty when the SDK could not locate.
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

public class AMapLocation extends Location {
    private String province = "";
    private String city = "";
    private String district = "";
    private String street = "";

    public AMapLocation() {
        super("amap");
    }

    void setAddress(Address address) {
        province = address.getAdminArea() != null ? address.getAdminArea() : "";
        city = address.getLocality() != null ? address.getLocality() : "";
        district = address.getSubLocality() != null ? address.getSubLocality() : "";
        street = address.getThoroughfare() != null ? address.getThoroughfare() : "";
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }
}
