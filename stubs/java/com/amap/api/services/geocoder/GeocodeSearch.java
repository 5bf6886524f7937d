// Stand-in for AMap's GeocodeSearch (a map server, not rebuilt here): hands the address on to Android's Geocoder and answers on the main looper.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    /** AMap's code for an answered search, with or without places found. */
    private static final int CODE_SUCCESS = 1000;
    /** AMap's code for a failed connection: here, no geocoding service on the device. */
    private static final int CODE_CONNECTION_ERROR = 1804;
    private static final int MAX_RESULTS = 10;

    public interface OnGeocodeSearchListener {
        void onGeocodeSearched(GeocodeResult result, int rCode);

        void onRegeocodeSearched(RegeocodeResult result, int rCode);
    }

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener mListener;

    public GeocodeSearch(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        mListener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        // The Geocoder lookup runs on the main looper itself, whereas AMap's asynchronous search
        // queries its server on a worker thread and only calls back on the main thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                List<GeocodeAddress> found = new ArrayList<>();
                int code = CODE_SUCCESS;
                if (!TextUtils.isEmpty(query.locationName)) {
                    try {
                        if (!Geocoder.isPresent()) {
                            throw new IOException("no geocoder");
                        }
                        List<Address> addresses = new Geocoder(mContext).getFromLocationName(query.locationName, MAX_RESULTS);
                        for (Address address : addresses == null ? new ArrayList<Address>() : addresses) {
                            // The city matches only a locality or admin-area name, exactly,
                            // whereas AMap's city argument also accepts a city code or adcode.
                            if (TextUtils.isEmpty(query.city) || query.city.equals(address.getLocality())
                                    || query.city.equals(address.getAdminArea())) {
                                found.add(new GeocodeAddress(new LatLonPoint(address.getLatitude(), address.getLongitude())));
                            }
                        }
                    } catch (IOException e) {
                        code = CODE_CONNECTION_ERROR;
                    }
                }
                if (mListener != null) {
                    mListener.onGeocodeSearched(new GeocodeResult(found), code);
                }
            }
        });
    }
}
