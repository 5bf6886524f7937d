// Stand-in for AMap's AMapLocationClient (a device and a map server, not rebuilt here): hands on to Android's LocationManager and Geocoder and reports one result per startLocation on the main looper.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {
    /** AMap's error code for a missing location permission. */
    private static final int ERROR_NO_PERMISSION = 12;
    /** AMap's error code for no position from any source. */
    private static final int ERROR_NO_POSITION = 13;
    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.FUSED_PROVIDER};

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private AMapLocationListener mListener;

    private final Runnable mLocate = new Runnable() {
        @Override
        public void run() {
            if (mListener != null) {
                mListener.onLocationChanged(locate());
            }
        }
    };

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void startLocation() {
        mHandler.removeCallbacks(mLocate);
        mHandler.post(mLocate);
    }

    public void stopLocation() {
        mHandler.removeCallbacks(mLocate);
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    /**
     * The newest last known position of the GPS, network and fused providers. Its address comes
     * from the Geocoder; the city code is the address's postal code, the nearest thing an Android
     * Address holds to AMap's city code. Fields the Geocoder leaves out stay "".
     */
    private AMapLocation locate() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : PROVIDERS) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            } catch (SecurityException e) {
                return new AMapLocation(ERROR_NO_PERMISSION, "missing location permission");
            } catch (IllegalArgumentException e) {
                // no such provider on this device
            }
        }
        if (newest == null) {
            return new AMapLocation(ERROR_NO_POSITION, "no position from GPS, network or fused provider");
        }
        AMapLocation result = new AMapLocation(newest);
        if (mOption.needAddress && Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(mContext).getFromLocation(newest.getLatitude(), newest.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    result.country = orEmpty(address.getCountryName());
                    result.city = orEmpty(address.getLocality());
                    result.cityCode = orEmpty(address.getPostalCode());
                    result.address = address.getMaxAddressLineIndex() >= 0 ? orEmpty(address.getAddressLine(0)) : "";
                }
            } catch (IOException e) {
                // no geocoding service: the position is reported without an address
            }
        }
        return result;
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
