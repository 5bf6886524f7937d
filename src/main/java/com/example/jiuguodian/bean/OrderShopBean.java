/*
 * Holds the data of an order as plain mutable fields, with no logic beyond storing and returning
 * values. The outer object carries order-level amounts as strings, one sku object and a list of
 * SkuListBean rows, and each row in turn carries a list of ExpressDeliveryList entries.
 * SkuListBean2 is a second row shape that keeps most values as strings or Object and adds stock
 * and many identifier fields. The isHide and isCheck booleans are the only flags; they default to
 * false, though the SkuListBean constructor sets its own flag from an argument. No setter
 * validates or copies its argument, so no call order is required and nulls pass through unchanged.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

public class OrderShopBean extends BaseModel {
    /**
     * The type is the nested SkuBean of OrderShopBean2, not one of the classes declared here, so
     * changes to that class change what this field can hold.
     */
    private OrderShopBean2.SkuBean sku;
    /**
     * Money values at this level are kept as strings, so any arithmetic on them needs parsing
     * first; for example Double.parseDouble("12.50") gives 12.5, while a null or empty string
     * throws.
     */
    private String orderAmount;
    private String orderCnyAmount;
    private String expressAmount;
    private String tariffs;
    private String cnyTariffs;
    /**
     * Both are plain strings with no default value, so they read as null until a setter is called.
     */
    private String code;
    private String message;
    /**
     * Holds SkuListBean rows, not SkuListBean2; the two nested row classes are not interchangeable
     * even though many of their field names match.
     */
    private List<SkuListBean> skuList;
    /**
     * Fields typed Object accept any value, so code reading them must check the runtime type
     * before casting; a wrong cast throws ClassCastException.
     */
    private Object id;
    private Object skuId;
    private Object resourcesUrl;
    private Object resourcesSign;
    private Object fileId;
    private Object seqNo;
    private Object creatorId;
    private Object createTime;
    private Object modifierId;
    private Object modifyTime;
    private Object isDel;
    /**
     * The other resource fields are typed Object, but this one is a String, so it can be used as
     * text without a cast.
     */
    private String resourcesKey;



    /**
     * Returns the stored reference itself, so changes made to the returned object show up in this
     * bean.
     */
    public OrderShopBean2.SkuBean getSku() {
        return sku;
    }

    public void setSku(OrderShopBean2.SkuBean sku) {
        this.sku = sku;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOrderCnyAmount() {
        return orderCnyAmount;
    }

    public void setOrderCnyAmount(String orderCnyAmount) {
        this.orderCnyAmount = orderCnyAmount;
    }

    public String getExpressAmount() {
        return expressAmount;
    }

    public void setExpressAmount(String expressAmount) {
        this.expressAmount = expressAmount;
    }

    public String getTariffs() {
        return tariffs;
    }

    public void setTariffs(String tariffs) {
        this.tariffs = tariffs;
    }

    public String getCnyTariffs() {
        return cnyTariffs;
    }

    public void setCnyTariffs(String cnyTariffs) {
        this.cnyTariffs = cnyTariffs;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the same list the setter stored, not a copy, so adding or removing rows through it
     * changes this order; it is null until setSkuList is called.
     */
    public List<SkuListBean> getSkuList() {
        return skuList;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list are
     * seen here too.
     */
    public void setSkuList(List<SkuListBean> skuList) {
        this.skuList = skuList;
    }

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public Object getSkuId() {
        return skuId;
    }

    public void setSkuId(Object skuId) {
        this.skuId = skuId;
    }

    public Object getResourcesUrl() {
        return resourcesUrl;
    }

    public void setResourcesUrl(Object resourcesUrl) {
        this.resourcesUrl = resourcesUrl;
    }

    public Object getResourcesSign() {
        return resourcesSign;
    }

    public void setResourcesSign(Object resourcesSign) {
        this.resourcesSign = resourcesSign;
    }

    public Object getFileId() {
        return fileId;
    }

    public void setFileId(Object fileId) {
        this.fileId = fileId;
    }

    public Object getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(Object seqNo) {
        this.seqNo = seqNo;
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

    public Object getIsDel() {
        return isDel;
    }

    public void setIsDel(Object isDel) {
        this.isDel = isDel;
    }

    public String getResourcesKey() {
        return resourcesKey;
    }

    public void setResourcesKey(String resourcesKey) {
        this.resourcesKey = resourcesKey;
    }

    /**
     * Describes a row whose prices, weight and metering are strings rather than the Double values
     * SkuListBean uses, and whose identifiers are mostly Object. It declares no constructor, so
     * Java supplies a no-argument one and fields start at their defaults: null for references, 0
     * for skuStock and false for isHide.
     */
    public static class SkuListBean2 {
        private String skuGroupPrice;
        private String cnyGroupPrice;
        private String spuWeight;
        private String spuMetering;
        private String skuPrice;//售价
        private String cnyPrice;//人民币售价
        private String tariffs;//关税 美元
        private String cnyTariffs;//关税 人民币
        private Object id;
        private Object spuId;
        private String skuNo;
        private Object skuName;
        /**
         * The only numeric primitive in this class; it reads 0 until set, and that cannot be told
         * apart from a real stock of zero.
         */
        private int skuStock;
        private Object skuSalesVolume;
        private Object skuSort;
        private Object skuUpLow;
        private Object creatorId;
        private Object createTime;
        private Object modifierId;
        private Object modifyTime;
        private Object isDel;
        /**
         * These list-like values are typed Object rather than List, so no element type is checked
         * when they are set.
         */
        private Object skuResourcesVOList;
        private Object videoUrl;
        private Object videoKey;
        private String masterResourcesUrl;
        private Object categoryId;
        private String spuName;
        private Object spuBrief;
        private Object point;
        private Object shopId;
        private Object spuNo;
        private Object spuExplain;
        private Object storeName;
        private Object spuUpLow;
        private Object adminUpLow;
        private Object taxRate;
        private String currency;
        private String attribute;
        private Object skuAttributeValueVOList;
        /**
         * Holds the delivery choices for this row; it is null until set and is handed out by
         * reference from the getter.
         */
        private List<ExpressDeliveryList> expressDeliveryList;
        /**
         * Defaults to false. The accessors are named isHide and setHide, so tools that follow
         * JavaBean naming see the property as hide rather than isHide.
         */
        private boolean isHide = false;



        public boolean isHide() {
            return isHide;
        }

        /**
         * Only writes the flag; no other field in the row changes when it is toggled.
         */
        public void setHide(boolean hide) {
            isHide = hide;
        }

        public List<ExpressDeliveryList> getExpressDeliveryList() {
            return expressDeliveryList;
        }

        public void setExpressDeliveryList(List<ExpressDeliveryList> expressDeliveryList) {
            this.expressDeliveryList = expressDeliveryList;
        }

        public String getSkuGroupPrice() {
            return skuGroupPrice;
        }

        public void setSkuGroupPrice(String skuGroupPrice) {
            this.skuGroupPrice = skuGroupPrice;
        }

        public String getCnyGroupPrice() {
            return cnyGroupPrice;
        }

        public void setCnyGroupPrice(String cnyGroupPrice) {
            this.cnyGroupPrice = cnyGroupPrice;
        }

        public String getSpuWeight() {
            return spuWeight;
        }

        public void setSpuWeight(String spuWeight) {
            this.spuWeight = spuWeight;
        }

        public String getSpuMetering() {
            return spuMetering;
        }

        public void setSpuMetering(String spuMetering) {
            this.spuMetering = spuMetering;
        }

        public String getSkuPrice() {
            return skuPrice;
        }

        public void setSkuPrice(String skuPrice) {
            this.skuPrice = skuPrice;
        }

        public String getCnyPrice() {
            return cnyPrice;
        }

        public void setCnyPrice(String cnyPrice) {
            this.cnyPrice = cnyPrice;
        }

        public String getTariffs() {
            return tariffs;
        }

        public void setTariffs(String tariffs) {
            this.tariffs = tariffs;
        }

        public String getCnyTariffs() {
            return cnyTariffs;
        }

        public void setCnyTariffs(String cnyTariffs) {
            this.cnyTariffs = cnyTariffs;
        }

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getSpuId() {
            return spuId;
        }

        public void setSpuId(Object spuId) {
            this.spuId = spuId;
        }

        public String getSkuNo() {
            return skuNo;
        }

        public void setSkuNo(String skuNo) {
            this.skuNo = skuNo;
        }

        public Object getSkuName() {
            return skuName;
        }

        public void setSkuName(Object skuName) {
            this.skuName = skuName;
        }

        /**
         * Returns a primitive, so unlike the price getters here it never yields null.
         */
        public int getSkuStock() {
            return skuStock;
        }

        public void setSkuStock(int skuStock) {
            this.skuStock = skuStock;
        }

        public Object getSkuSalesVolume() {
            return skuSalesVolume;
        }

        public void setSkuSalesVolume(Object skuSalesVolume) {
            this.skuSalesVolume = skuSalesVolume;
        }

        public Object getSkuSort() {
            return skuSort;
        }

        public void setSkuSort(Object skuSort) {
            this.skuSort = skuSort;
        }

        public Object getSkuUpLow() {
            return skuUpLow;
        }

        public void setSkuUpLow(Object skuUpLow) {
            this.skuUpLow = skuUpLow;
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

        public Object getIsDel() {
            return isDel;
        }

        public void setIsDel(Object isDel) {
            this.isDel = isDel;
        }

        public Object getSkuResourcesVOList() {
            return skuResourcesVOList;
        }

        public void setSkuResourcesVOList(Object skuResourcesVOList) {
            this.skuResourcesVOList = skuResourcesVOList;
        }

        public Object getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(Object videoUrl) {
            this.videoUrl = videoUrl;
        }

        public Object getVideoKey() {
            return videoKey;
        }

        public void setVideoKey(Object videoKey) {
            this.videoKey = videoKey;
        }

        public String getMasterResourcesUrl() {
            return masterResourcesUrl;
        }

        public void setMasterResourcesUrl(String masterResourcesUrl) {
            this.masterResourcesUrl = masterResourcesUrl;
        }

        public Object getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(Object categoryId) {
            this.categoryId = categoryId;
        }

        public String getSpuName() {
            return spuName;
        }

        public void setSpuName(String spuName) {
            this.spuName = spuName;
        }

        public Object getSpuBrief() {
            return spuBrief;
        }

        public void setSpuBrief(Object spuBrief) {
            this.spuBrief = spuBrief;
        }

        public Object getPoint() {
            return point;
        }

        public void setPoint(Object point) {
            this.point = point;
        }

        public Object getShopId() {
            return shopId;
        }

        public void setShopId(Object shopId) {
            this.shopId = shopId;
        }

        public Object getSpuNo() {
            return spuNo;
        }

        public void setSpuNo(Object spuNo) {
            this.spuNo = spuNo;
        }

        public Object getSpuExplain() {
            return spuExplain;
        }

        public void setSpuExplain(Object spuExplain) {
            this.spuExplain = spuExplain;
        }

        public Object getStoreName() {
            return storeName;
        }

        public void setStoreName(Object storeName) {
            this.storeName = storeName;
        }

        public Object getSpuUpLow() {
            return spuUpLow;
        }

        public void setSpuUpLow(Object spuUpLow) {
            this.spuUpLow = spuUpLow;
        }

        public Object getAdminUpLow() {
            return adminUpLow;
        }

        public void setAdminUpLow(Object adminUpLow) {
            this.adminUpLow = adminUpLow;
        }

        public Object getTaxRate() {
            return taxRate;
        }

        public void setTaxRate(Object taxRate) {
            this.taxRate = taxRate;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getAttribute() {
            return attribute;
        }

        public void setAttribute(String attribute) {
            this.attribute = attribute;
        }

        public Object getSkuAttributeValueVOList() {
            return skuAttributeValueVOList;
        }

        public void setSkuAttributeValueVOList(Object skuAttributeValueVOList) {
            this.skuAttributeValueVOList = skuAttributeValueVOList;
        }
    }

    /**
     * Unlike SkuListBean2, prices, weight and group prices here are boxed Double values, so each
     * can be null; unboxing a null one, as in double p = row.getSkuPrice(), throws
     * NullPointerException.
     */
    public static class SkuListBean {
        private Object id;
        private String masterResourcesUrl;
        private Object skuName;
        private Double skuPrice;//售价$
        private Double cnyPrice;//人民币￥
        private String currency;//币种符号
        private String spuMetering;//规格
        private Double spuWeight;//重量
        private Double skuGroupPrice;//拼团售价（美元）：取到sku的值
        private Double cnyGroupPrice;//拼团售价（人民币）：取到sku的值
        private String skuNo;
        private String attribute;//规格属性
        private String spuName;
        private List<ExpressDeliveryList> expressDeliveryList;
        /**
         * The false initializer runs first and is then overwritten by the constructor argument, so
         * each instance ends up with whatever value the caller passes.
         */
        private boolean isHide = false;

        public boolean isHide() {
            return isHide;
        }

        public void setHide(boolean hide) {
            isHide = hide;
        }

        /**
         * Declaring this constructor removes Java's default no-argument one, so each SkuListBean
         * must be built with all fifteen values in this order. Several neighbouring arguments
         * share a type, such as skuPrice and cnyPrice or skuGroupPrice and cnyGroupPrice, so
         * swapping them still compiles and silently stores the wrong amount.
         */
        public SkuListBean(Object id, String masterResourcesUrl, Object skuName, Double skuPrice, Double cnyPrice, String currency, String spuMetering, Double spuWeight, Double skuGroupPrice, Double cnyGroupPrice, String skuNo, String attribute, String spuName, List<ExpressDeliveryList> expressDeliveryList,boolean isHide) {
            this.id = id;
            this.masterResourcesUrl = masterResourcesUrl;
            this.skuName = skuName;
            this.skuPrice = skuPrice;
            this.cnyPrice = cnyPrice;
            this.currency = currency;
            this.spuMetering = spuMetering;
            this.spuWeight = spuWeight;
            this.skuGroupPrice = skuGroupPrice;
            this.cnyGroupPrice = cnyGroupPrice;
            this.skuNo = skuNo;
            this.attribute = attribute;
            this.spuName = spuName;
            // The list is stored by reference, so the row and the caller share the same delivery
            // entries.
            this.expressDeliveryList = expressDeliveryList;
            this.isHide = isHide;
        }

        public List<ExpressDeliveryList> getExpressDeliveryList() {
            return expressDeliveryList;
        }

        public void setExpressDeliveryList(List<ExpressDeliveryList> expressDeliveryList) {
            this.expressDeliveryList = expressDeliveryList;
        }

        public String getSpuName() {
            return spuName;
        }

        public void setSpuName(String spuName) {
            this.spuName = spuName;
        }

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public String getMasterResourcesUrl() {
            return masterResourcesUrl;
        }

        public void setMasterResourcesUrl(String masterResourcesUrl) {
            this.masterResourcesUrl = masterResourcesUrl;
        }

        public Object getSkuName() {
            return skuName;
        }

        public void setSkuName(Object skuName) {
            this.skuName = skuName;
        }

        /**
         * May return null because the field is a boxed Double; check for null before doing
         * arithmetic, and compare values with equals rather than ==.
         */
        public Double getSkuPrice() {
            return skuPrice;
        }

        public void setSkuPrice(Double skuPrice) {
            this.skuPrice = skuPrice;
        }

        public Double getCnyPrice() {
            return cnyPrice;
        }

        public void setCnyPrice(Double cnyPrice) {
            this.cnyPrice = cnyPrice;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getSpuMetering() {
            return spuMetering;
        }

        public void setSpuMetering(String spuMetering) {
            this.spuMetering = spuMetering;
        }

        /**
         * Weight is a Double here but a String in SkuListBean2, so moving a value between the two
         * needs a parse; for example Double.valueOf("0.5") gives 0.5.
         */
        public Double getSpuWeight() {
            return spuWeight;
        }

        public void setSpuWeight(Double spuWeight) {
            this.spuWeight = spuWeight;
        }

        public Double getSkuGroupPrice() {
            return skuGroupPrice;
        }

        public void setSkuGroupPrice(Double skuGroupPrice) {
            this.skuGroupPrice = skuGroupPrice;
        }

        public Double getCnyGroupPrice() {
            return cnyGroupPrice;
        }

        public void setCnyGroupPrice(Double cnyGroupPrice) {
            this.cnyGroupPrice = cnyGroupPrice;
        }

        public String getSkuNo() {
            return skuNo;
        }

        public void setSkuNo(String skuNo) {
            this.skuNo = skuNo;
        }

        public String getAttribute() {
            return attribute;
        }

        public void setAttribute(String attribute) {
            this.attribute = attribute;
        }
    }

    /**
     * One delivery option with a selection flag. Several entries in the same list can be checked
     * at once, because nothing here clears the other entries when setCheck is called.
     */
    public static class ExpressDeliveryList{
        private String expressDelivery;//配送方式
        /**
         * Defaults to false, so a new entry starts unchecked; its accessors are isCheck and
         * setCheck, which gives the bean property name check.
         */
        private boolean isCheck;

        public String getExpressDelivery() {
            return expressDelivery;
        }

        public void setExpressDelivery(String expressDelivery) {
            this.expressDelivery = expressDelivery;
        }

        public boolean isCheck() {
            return isCheck;
        }

        /**
         * Writes only this entry's flag and leaves its delivery text as it was.
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }
    }
}
