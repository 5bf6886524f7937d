/*
 * Holds one shop page: a status code, whether the member follows the shop, the shop's profile, and
 * its goods. The follow state is text here, while ShopIsAttactionBean keeps the same-named value
 * as an int, so compare it as a string. Each goods entry repeats its shopId and storeName next to
 * its id, name and image, so an entry can be used without the shop bean.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * One shop with its goods (api/getShopDetails).
 */
public class StoreDetailsBean extends BaseModel {

    private String code;
    private String isCollect;
    private ShopBean shop;
    private List<SpuList> spuList;

    public String getCode() {
        return code;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public ShopBean getShop() {
        return shop;
    }

    public List<SpuList> getSpuList() {
        return spuList;
    }

    public static class ShopBean {

        private String storeName;
        private String logo;
        private String coverUrl;
        private String mediaUrl;
        /**
         * fans is an int that reads 0 when unset, unlike the String fans values in
         * PersonalCenterBean.Members.
         */
        private int fans;
        private String mobile;
        /**
         * Two address forms plus separate open, close and hours texts, as in
         * ShopDetailsBean.SpuBean; nothing here derives one from another.
         */
        private String chineseAddress;
        private String nativeAddress;
        private String openTime;
        private String closeTime;
        private String businessHours;

        public String getStoreName() {
            return storeName;
        }

        public String getLogo() {
            return logo;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public int getFans() {
            return fans;
        }

        public String getMobile() {
            return mobile;
        }

        public String getChineseAddress() {
            return chineseAddress;
        }

        public String getNativeAddress() {
            return nativeAddress;
        }

        public String getOpenTime() {
            return openTime;
        }

        public String getCloseTime() {
            return closeTime;
        }

        public String getBusinessHours() {
            return businessHours;
        }
    }

    /**
     * A goods entry on the shop page; all of its fields are text.
     */
    public static class SpuList {

        private String id;
        private String shopId;
        private String spuName;
        private String storeName;
        private String masterResourcesUrl;

        public String getId() {
            return id;
        }

        public String getShopId() {
            return shopId;
        }

        public String getSpuName() {
            return spuName;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getMasterResourcesUrl() {
            return masterResourcesUrl;
        }
    }
}
