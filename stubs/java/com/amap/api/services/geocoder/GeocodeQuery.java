// Stand-in for AMap's GeocodeQuery (the map server is not rebuilt here): an address to look up, and the city to look in ("" for anywhere).
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    final String locationName;
    final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }
}
