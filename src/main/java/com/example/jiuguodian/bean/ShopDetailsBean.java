/*
 * Holds one goods item: a status code, the spu with its shop, names, prices, group-buy settings,
 * tariffs, weight, address and opening hours, a group order count, and a list of image addresses.
 * Only the group start and end times have setters, so a caller can replace those two values while
 * everything else stays as filled. Prices and tariffs come in pairs, one next to its currency and
 * one with a Cny name, all as text.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * One goods (spu) with its images and group-buy count (api/getSpu).
 */
public class ShopDetailsBean extends BaseModel {

    private String code;
    private SpuBean spu;
    /**
     * An int on the outer bean rather than inside spu, so it reads as 0 when absent.
     */
    private int groupOrderCount;
    /**
     * Plain strings, one per image; the getter returns this list itself, not a copy.
     */
    private List<String> resourcesList;

    public String getCode() {
        return code;
    }

    public SpuBean getSpu() {
        return spu;
    }

    public int getGroupOrderCount() {
        return groupOrderCount;
    }

    public List<String> getResourcesList() {
        return resourcesList;
    }

    public static class SpuBean {

        private String shopId;
        private String storeName;
        private String spuName;
        private String spuNo;
        private String spuType;
        /**
         * Regular and group prices each come as a currency price and a Cny price, all text; parse
         * them before comparing.
         */
        private String spuPrice;
        private String spuCnyPrice;
        private String spuGroupPrice;
        private String spuGroupCnyPrice;
        private String spuTariffs;
        private String spuCnyTariffs;
        private String currency;
        private String spuWeight;
        private String spuMetering;
        private String spuExplain;
        private String masterResourcesUrl;
        /**
         * groupSize is an int that reads 0 when unset, while the group start and end times stay
         * strings.
         */
        private int groupSize;
        private String groupStartTime;
        private String groupEndTime;
        private String locality;
        /**
         * point is kept as one string; this class does not split it into parts.
         */
        private String point;
        /**
         * Two address forms are kept side by side; a caller picks which one to show.
         */
        private String chineseAddress;
        private String nativeAddress;
        private String openTime;
        /**
         * Open time, close time and a businessHours text are all kept; nothing here derives one
         * from the others.
         */
        private String closeTime;
        private String businessHours;

        public String getShopId() {
            return shopId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getSpuName() {
            return spuName;
        }

        public String getSpuNo() {
            return spuNo;
        }

        public String getSpuType() {
            return spuType;
        }

        public String getSpuPrice() {
            return spuPrice;
        }

        public String getSpuCnyPrice() {
            return spuCnyPrice;
        }

        public String getSpuGroupPrice() {
            return spuGroupPrice;
        }

        public String getSpuGroupCnyPrice() {
            return spuGroupCnyPrice;
        }

        public String getSpuTariffs() {
            return spuTariffs;
        }

        public String getSpuCnyTariffs() {
            return spuCnyTariffs;
        }

        public String getCurrency() {
            return currency;
        }

        public String getSpuWeight() {
            return spuWeight;
        }

        public String getSpuMetering() {
            return spuMetering;
        }

        public String getSpuExplain() {
            return spuExplain;
        }

        public String getMasterResourcesUrl() {
            return masterResourcesUrl;
        }

        public int getGroupSize() {
            return groupSize;
        }

        public String getGroupStartTime() {
            return groupStartTime;
        }

        /**
         * One of only two setters in SpuBean; it overwrites the value as given, with no checks.
         */
        public void setGroupStartTime(String groupStartTime) {
            this.groupStartTime = groupStartTime;
        }

        public String getGroupEndTime() {
            return groupEndTime;
        }

        /**
         * Like the start-time setter, it replaces the stored text with no format check.
         */
        public void setGroupEndTime(String groupEndTime) {
            this.groupEndTime = groupEndTime;
        }

        public String getLocality() {
            return locality;
        }

        public String getPoint() {
            return point;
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
}
