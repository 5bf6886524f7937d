// Stand-in for AMap's AMapLocationListener (location is a device here): receives the client's results.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
