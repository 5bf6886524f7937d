// Stand-in for AMap's RegeocodeResult (the map server is not rebuilt here): only a type in the listener; no reverse search is made.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
