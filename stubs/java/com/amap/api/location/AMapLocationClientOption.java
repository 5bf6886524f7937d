// Stand-in for AMap's AMapLocationClientOption (location is a device here): the settings of a location client; only the address setting changes what it reports.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public enum AMapLocationPurpose {
        SignIn
    }

    /**
     * None of these six settings is read anywhere here, unlike AMap, where purpose, mode,
     * interval, timeout, cache and once-latest settings change how the client locates; the shown
     * client reports one result per startLocation.
     */
    private AMapLocationPurpose mLocationPurpose;
    private AMapLocationMode mLocationMode;
    private long mInterval;
    private long mHttpTimeOut;
    private boolean mLocationCacheEnable;
    private boolean mOnceLocationLatest;
    boolean needAddress = true;

    public AMapLocationClientOption setLocationPurpose(AMapLocationPurpose purpose) {
        mLocationPurpose = purpose;
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        mLocationMode = mode;
        return this;
    }

    public AMapLocationClientOption setInterval(long millis) {
        mInterval = millis;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean need) {
        needAddress = need;
        return this;
    }

    public AMapLocationClientOption setHttpTimeOut(long millis) {
        mHttpTimeOut = millis;
        return this;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        mLocationCacheEnable = enable;
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean latest) {
        mOnceLocationLatest = latest;
        return this;
    }
}
