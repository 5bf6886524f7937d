/*
 * Holds the live rooms currently on air, each with a stream URL, room number, store name and cover
 * URL. Every field is a read-only string.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Live rooms on air (api/liveOnlineList).
 */
public class LivingListBean extends BaseModel {

    private String code;
    private List<OnlineListBean> onlineList;

    public String getCode() {
        return code;
    }

    public List<OnlineListBean> getOnlineList() {
        return onlineList;
    }

    public static class OnlineListBean {

        private String onlineUrl;
        /**
         * A string, so room numbers with leading zeros or letters keep their exact form.
         */
        private String roomNo;
        private String storeName;
        private String coverUrl;

        public String getOnlineUrl() {
            return onlineUrl;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getCoverUrl() {
            return coverUrl;
        }
    }
}
