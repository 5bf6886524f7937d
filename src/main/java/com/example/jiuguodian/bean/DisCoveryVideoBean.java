/*
 * Carries a search text, a nearby flag and a coordinate pair. All are set once in the constructor
 * and exposed through getters only, so an event cannot change after it is posted.
 */
package com.example.jiuguodian.bean;

/**
 * Bus event for the discovery feed: a search text, or nearby with the location.
 */
public class DisCoveryVideoBean {

    private String searchString;
    /**
     * When nearby is false the coordinates still hold whatever the sender passed, so a reader
     * should check the flag before using them.
     */
    private boolean nearby;
    private double latitude;
    private double longitude;

    public DisCoveryVideoBean(String searchString, boolean nearby, double latitude, double longitude) {
        this.searchString = searchString;
        this.nearby = nearby;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getSearchString() {
        return searchString;
    }

    public boolean isNearby() {
        return nearby;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
