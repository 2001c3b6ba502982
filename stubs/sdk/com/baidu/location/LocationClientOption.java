/*
 * Stand-in for the Baidu Location SDK, which no registry serves: how a LocationClient locates.
 * LocationClient reads openGps (also use the GPS provider), scanSpan (ms between fixes; under 1000
 * means one fix only) and disableCache (no last known position, wait for a fresh fix); the other
 * options are kept as set.
 */
package com.baidu.location;

public class LocationClientOption {

    private String coorType = "gcj02";
    private boolean openGps;
    private int scanSpan;
    private boolean needAddress;
    private boolean needLocationDescribe;
    private boolean cacheDisabled;

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public String getCoorType() {
        return coorType;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public boolean isOpenGps() {
        return openGps;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public int getScanSpan() {
        return scanSpan;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public void setIsNeedLocationDescribe(boolean needLocationDescribe) {
        this.needLocationDescribe = needLocationDescribe;
    }

    public boolean isNeedLocationDescribe() {
        return needLocationDescribe;
    }

    public void disableCache(boolean disable) {
        this.cacheDisabled = disable;
    }

    public boolean isCacheDisabled() {
        return cacheDisabled;
    }
}
