// Stand-in for Baidu location's com.baidu.location.BDLocation: one location fix.
package com.baidu.location;

public class BDLocation {

    int locType;
    String city;
    String district;
    String street;
    String addrStr;
    double latitude;
    double longitude;

    /** 161: a fix from the network with its address. */
    public int getLocType() {
        return locType;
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

    public String getAddrStr() {
        return addrStr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
