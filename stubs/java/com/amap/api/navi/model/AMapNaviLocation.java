// Stand-in for AMap's AMapNaviLocation (navigation is not rebuilt here): only a type in INaviInfoCallback.
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
