package com.example.jiuguodian;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's geocoding service: it knows the places the start command or a test sets on the device
 * (the device's own location, and places named with the "place" step), and answers Android's Geocoder
 * from them: the nearest place for a point, the places whose address holds the name for a name.
 */
@Implements(Geocoder.class)
public class DeviceGeocoder {
    private static final List<Address> places = new ArrayList<>();

    static void add(Address address) {
        places.add(0, address);
    }

    @Resetter
    public static void reset() {
        places.clear();
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        Address nearest = null;
        double best = Double.MAX_VALUE;
        for (Address place : places) {
            double d = Math.hypot(place.getLatitude() - latitude, place.getLongitude() - longitude);
            if (d < best) {
                best = d;
                nearest = place;
            }
        }
        List<Address> found = new ArrayList<>();
        if (nearest != null && maxResults > 0) {
            found.add(nearest);
        }
        return found;
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) {
        List<Address> found = new ArrayList<>();
        for (Address place : places) {
            String line = place.getAddressLine(0);
            if (found.size() < maxResults && line != null && (line.contains(name) || name.contains(line))) {
                found.add(place);
            }
        }
        return found;
    }
}
