/*
 * Holds the splash ads as a list, each with an image URL and a display time.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Splash ads (api/getFirstAd).
 */
public class LaucherBean extends BaseModel {

    private String code;
    private List<AdListBean> adList;

    public String getCode() {
        return code;
    }

    public List<AdListBean> getAdList() {
        return adList;
    }

    public static class AdListBean {

        private String adImgUrl;
        /**
         * An int, so a missing value reads as 0; its unit is not fixed by this class.
         */
        private int displayTime;

        public String getAdImgUrl() {
            return adImgUrl;
        }

        public int getDisplayTime() {
            return displayTime;
        }
    }
}
