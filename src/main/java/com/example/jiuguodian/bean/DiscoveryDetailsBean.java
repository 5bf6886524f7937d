/*
 * Models a nested record in three levels. The outer class holds a code, a collection marker, a
 * message, one ProbeShopBean and a list of probeShopResourcesBean items. ProbeShopBean holds one
 * shop's details plus its own list of ProbeShopResourcesListBean entries, and that innermost class
 * holds resource fields. No method computes anything: each setter stores its argument without
 * checks, and each getter returns the same reference. A list handed out can therefore be changed
 * by a caller, and the change shows in the bean.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

public class DiscoveryDetailsBean extends BaseModel {

    /**
     * Unlike CurrentBean, the code here is a String, so comparing it with a number needs a parse
     * first or a text comparison with equals.
     */
    private String code;
    /**
     * A String, so tests on it use equals against text; == would compare references and can fail
     * for equal text.
     */
    private String isCollect;
    private String message;
    private ProbeShopBean probeShop;
    /**
     * This top-level list is a separate field from probeShopResourcesList inside ProbeShopBean;
     * filling one leaves the other null unless it is set too.
     */
    private List<probeShopResourcesBean> probeShopResources;

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this bean; it is null when never set.
     */
    public List<probeShopResourcesBean> getProbeShopResources() {
        return probeShopResources;
    }

    public void setProbeShopResources(List<probeShopResourcesBean> probeShopResources) {
        this.probeShopResources = probeShopResources;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ProbeShopBean getProbeShop() {
        return probeShop;
    }

    public void setProbeShop(ProbeShopBean probeShop) {
        this.probeShop = probeShop;
    }

    /**
     * Flat holder for one shop record: text fields for names, addresses, times and coordinates,
     * int fields for flags and counts, Object fields that accept any value type, and a nested list
     * of resource entries.
     */
    public static class ProbeShopBean {

        private String businessHours;
        private String chineseAddress;
        private String closeTime;
        private String consume;
        private String countryId;
        private String createTime;
        private String creatorId;
        private String foreignDivisionId;
        /**
         * Declared as Object, so whatever value is set comes back with its runtime type, and
         * callers must check it with instanceof before casting; the same holds for lineUrl and
         * storeName.
         */
        private Object foreignDivisionName;
        private String id;
        private String isCoupon;
        /**
         * The int fields isDel, isEnabled, type and fans read 0 when never set, so a stored 0
         * cannot be told apart from an absent value.
         */
        private int isDel;
        private int isEnabled;
        private String landType;
        /**
         * Latitude and longitude are Strings. Numeric use needs a parse such as
         * Double.parseDouble, which throws NumberFormatException on non-numeric text and
         * NullPointerException on null.
         */
        private String latitude;
        private Object lineUrl;
        private String logo;
        private String longitude;
        private String mobile;
        private String modifierId;
        private String modifyTime;
        private String nativeAddress;
        private String openTime;
        private String probeName;
        private Object storeName;
        private int type;
        /**
         * Resource list for this shop. Its entries use the ProbeShopResourcesListBean type below,
         * not the probeShopResourcesBean type of the outer list.
         */
        private List<ProbeShopResourcesListBean> probeShopResourcesList;
        private int fans;

        public String getBusinessHours() {
            return businessHours;
        }

        public void setBusinessHours(String businessHours) {
            this.businessHours = businessHours;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getForeignDivisionId() {
            return foreignDivisionId;
        }

        public void setForeignDivisionId(String foreignDivisionId) {
            this.foreignDivisionId = foreignDivisionId;
        }

        public String getProbeName() {
            return probeName;
        }

        public void setProbeName(String probeName) {
            this.probeName = probeName;
        }

        public String getOpenTime() {
            return openTime;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        public String getCloseTime() {
            return closeTime;
        }

        public void setCloseTime(String closeTime) {
            this.closeTime = closeTime;
        }

        public String getConsume() {
            return consume;
        }

        public void setConsume(String consume) {
            this.consume = consume;
        }

        public String getChineseAddress() {
            return chineseAddress;
        }

        public void setChineseAddress(String chineseAddress) {
            this.chineseAddress = chineseAddress;
        }

        public String getNativeAddress() {
            return nativeAddress;
        }

        public void setNativeAddress(String nativeAddress) {
            this.nativeAddress = nativeAddress;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getFans() {
            return fans;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public int getIsEnabled() {
            return isEnabled;
        }

        public void setIsEnabled(int isEnabled) {
            this.isEnabled = isEnabled;
        }

        public String getIsCoupon() {
            return isCoupon;
        }

        public void setIsCoupon(String isCoupon) {
            this.isCoupon = isCoupon;
        }

        public int getIsDel() {
            return isDel;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public String getCreatorId() {
            return creatorId;
        }

        public void setCreatorId(String creatorId) {
            this.creatorId = creatorId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getModifierId() {
            return modifierId;
        }

        public void setModifierId(String modifierId) {
            this.modifierId = modifierId;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        /**
         * Returns an Object. Calling toString on it gives text for a String value but throws
         * NullPointerException if nothing was set.
         */
        public Object getStoreName() {
            return storeName;
        }

        public void setStoreName(Object storeName) {
            this.storeName = storeName;
        }

        public String getCountryId() {
            return countryId;
        }

        public void setCountryId(String countryId) {
            this.countryId = countryId;
        }

        public String getLandType() {
            return landType;
        }

        public void setLandType(String landType) {
            this.landType = landType;
        }

        public Object getForeignDivisionName() {
            return foreignDivisionName;
        }

        public void setForeignDivisionName(Object foreignDivisionName) {
            this.foreignDivisionName = foreignDivisionName;
        }

        public Object getLineUrl() {
            return lineUrl;
        }

        public void setLineUrl(Object lineUrl) {
            this.lineUrl = lineUrl;
        }

        /**
         * Hands out the stored list reference, so changes made by the caller appear in this
         * ProbeShopBean.
         */
        public List<ProbeShopResourcesListBean> getProbeShopResourcesList() {
            return probeShopResourcesList;
        }

        public void setProbeShopResourcesList(List<ProbeShopResourcesListBean> probeShopResourcesList) {
            this.probeShopResourcesList = probeShopResourcesList;
        }

        /**
         * Resource entry where only coverUrl and resourcesUrl are typed as String. The other ten
         * fields are Object, so each getter returns whatever was stored, and numbers or text taken
         * from them need a type check before use.
         */
        public static class ProbeShopResourcesListBean {

            private String coverUrl;
            private Object createTime;
            private Object creatorId;
            private Object fileUrl;
            private Object id;
            private Object isDel;
            private Object modifierId;
            private Object modifyTime;
            private Object probeShopId;
            private Object resourcesSign;
            private String resourcesUrl;
            private Object seqNo;

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            /**
             * Compare ids with equals rather than ==, since == on Object references checks
             * identity and two equal values held in separate objects would not match.
             */
            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            /**
             * probeShopId is an Object here while ProbeShopBean.id is a String, so matching an
             * entry to its shop needs a conversion such as String.valueOf before equals.
             */
            public Object getProbeShopId() {
                return probeShopId;
            }

            public void setProbeShopId(Object probeShopId) {
                this.probeShopId = probeShopId;
            }

            public String getResourcesUrl() {
                return resourcesUrl;
            }

            public void setResourcesUrl(String resourcesUrl) {
                this.resourcesUrl = resourcesUrl;
            }

            public Object getResourcesSign() {
                return resourcesSign;
            }

            public void setResourcesSign(Object resourcesSign) {
                this.resourcesSign = resourcesSign;
            }

            /**
             * seqNo is an Object, so sorting entries by it needs each value cast or converted to a
             * number first.
             */
            public Object getSeqNo() {
                return seqNo;
            }

            public void setSeqNo(Object seqNo) {
                this.seqNo = seqNo;
            }

            public Object getIsDel() {
                return isDel;
            }

            public void setIsDel(Object isDel) {
                this.isDel = isDel;
            }

            public Object getCreatorId() {
                return creatorId;
            }

            public void setCreatorId(Object creatorId) {
                this.creatorId = creatorId;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public Object getModifierId() {
                return modifierId;
            }

            public void setModifierId(Object modifierId) {
                this.modifierId = modifierId;
            }

            public Object getModifyTime() {
                return modifyTime;
            }

            public void setModifyTime(Object modifyTime) {
                this.modifyTime = modifyTime;
            }

            /**
             * fileUrl is an Object while resourcesUrl and coverUrl are Strings, so passing it
             * where a String is expected needs a cast or toString.
             */
            public Object getFileUrl() {
                return fileUrl;
            }

            public void setFileUrl(Object fileUrl) {
                this.fileUrl = fileUrl;
            }
        }
    }
}
