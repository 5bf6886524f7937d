/*
 * Holds one order result: order-level amounts, flags, a code and a message, plus one nested
 * SkuBean for the product. SkuBean in turn nests a list of SkuResourcesVOListBean entries and
 * reuses OrderShopBean.ExpressDeliveryList for its delivery options. Every member is a private
 * field with a plain getter and setter, and no method computes, validates or copies anything, so a
 * value read back is exactly the one last set. No constructor is declared, so a new instance has
 * null references and zero numbers until setters run. Unlike OrderStatusBean, it extends no base
 * model.
 */
package com.example.jiuguodian.bean;

import java.util.List;

public class OrderShopBean2{

       /**
        * Text result code, stored and returned unchanged; OrderStatusBean keeps a String field
        * with the same name.
        */
       private String code;
       /**
        * Kept as a double, so amounts carry binary rounding: 0.1 + 0.2 is stored as
        * 0.30000000000000004. Any display has to format the value rather than print it raw.
        */
       private double orderAmount;
       /**
        * An int, so only whole amounts fit here; assigning a fractional number needs an explicit
        * cast, which truncates toward zero, so 3.9 becomes 3.
        */
       private int expressAmount;
       /**
        * Order-level whole-number value. SkuBean has its own double cnyTariffs, and nothing in
        * this class keeps the two in step.
        */
       private int cnyTariffs;
       /**
        * A numeric flag rather than a boolean, so callers compare ints. Which values mean what is
        * not defined in this class, and it reads 0 until set.
        */
       private int isFreeShipping;
       /**
        * A second order total, also a double; it is independent of orderAmount, so setting one
        * never updates the other.
        */
       private double orderCnyAmount;
       /**
        * Free text; null until setMessage runs.
        */
       private String message;
       /**
        * One nested product record, not a list; it stays null until setSku runs, so readers must
        * check it before calling its getters.
        */
       private SkuBean sku;
       /**
        * Order-level value held as an int, distinct from SkuBean.tariffs, which is a double.
        * Copying from the double into this field needs a cast and drops the fraction.
        */
       private int tariffs;

       public String getCode() {
              return code;
       }

       public void setCode(String code) {
              this.code = code;
       }

       public double getOrderAmount() {
              return orderAmount;
       }

       public void setOrderAmount(double orderAmount) {
              this.orderAmount = orderAmount;
       }

       public int getExpressAmount() {
              return expressAmount;
       }

       public void setExpressAmount(int expressAmount) {
              this.expressAmount = expressAmount;
       }

       public int getCnyTariffs() {
              return cnyTariffs;
       }

       public void setCnyTariffs(int cnyTariffs) {
              this.cnyTariffs = cnyTariffs;
       }

       public int getIsFreeShipping() {
              return isFreeShipping;
       }

       public void setIsFreeShipping(int isFreeShipping) {
              this.isFreeShipping = isFreeShipping;
       }

       public double getOrderCnyAmount() {
              return orderCnyAmount;
       }

       public void setOrderCnyAmount(double orderCnyAmount) {
              this.orderCnyAmount = orderCnyAmount;
       }

       public String getMessage() {
              return message;
       }

       public void setMessage(String message) {
              this.message = message;
       }

       /**
        * Returns the stored instance itself, so a change made through the returned SkuBean is also
        * seen by this order.
        */
       public SkuBean getSku() {
              return sku;
       }

       /**
        * Stores the reference as given, with no null check or copy, so a later change to the
        * passed SkuBean shows through this order.
        */
       public void setSku(SkuBean sku) {
              this.sku = sku;
       }

       public int getTariffs() {
              return tariffs;
       }

       public void setTariffs(int tariffs) {
              this.tariffs = tariffs;
       }

       /**
        * A static nested class, so it holds no link to an enclosing OrderShopBean2 and can be
        * built on its own. It carries both SKU-level and SPU-level fields of one product in a flat
        * shape, and like its parent it only stores values.
        */
       public static class SkuBean {
              private String id;
              private String skuNo;
              private String spuId;
              private String skuName;
              /**
               * Price fields come in pairs, one plain and one cny-prefixed. Each is set
               * independently, and no conversion between them happens here.
               */
              private double skuPrice;
              private double cnyPrice;
              /**
               * Group prices sit beside skuPrice and cnyPrice but are separate values; a reader
               * sees 0.0 when none was set.
               */
              private double skuGroupPrice;
              private double cnyGroupPrice;
              /**
               * Tariffs are doubles at this level, unlike the int tariff fields on OrderShopBean2,
               * so fractions survive here.
               */
              private double tariffs;
              private double cnyTariffs;
              /**
               * Stock and sales volume are doubles, so a whole count of five is held as 5.0, and
               * string concatenation prints it as "5.0", not "5".
               */
              private double skuStock;
              private double skuSalesVolume;
              /**
               * Integer ordering value; nothing in this class sorts by it.
               */
              private int skuSort;
              /**
               * One of three independent int flags, together with spuUpLow and adminUpLow. Nothing
               * in this class combines them, and the meanings of their values are not defined
               * here.
               */
              private int skuUpLow;
              /**
               * Typed Object, like several fields below, so it can hold any assigned value,
               * including null; a reader must test it with instanceof and cast it before use.
               */
              private Object creatorId;
              /**
               * Timestamps on this bean are plain Strings that are never parsed here, whereas
               * SkuResourcesVOListBean types its createTime as Object.
               */
              private String createTime;
              private Object modifierId;
              private String modifyTime;
              /**
               * An int flag read through getIsDel. It is 0 by default, and no method here filters
               * on it.
               */
              private int isDel;
              private String freightTemplateId;
              private Object videoUrl;
              private Object videoKey;
              /**
               * Main resource address as a String; SkuResourcesVOListBean.resourcesUrl, by
               * contrast, is typed Object.
               */
              private String masterResourcesUrl;
              private String categoryId;
              private String spuName;
              private Object spuBrief;
              private Object point;
              private String shopId;
              private Object spuNo;
              private Object spuExplain;
              private String storeName;
              private int spuUpLow;
              private int adminUpLow;
              /**
               * A rate kept as a double with no stated scale. Nothing here applies it to a price,
               * so any arithmetic with it happens outside this class.
               */
              private double taxRate;
              /**
               * Currency as free text, stored as given and never checked against a list of codes.
               */
              private String currency;
              private String spuMetering;
              private double spuWeight;
              private String attribute;
              /**
               * Group settings: the size is an int that defaults to 0, while the start and end
               * times are Object, so their form is only known once they are set.
               */
              private int groupSize;
              private Object groupStartTime;
              private Object groupEndTime;
              private int spuType;
              /**
               * Stock at SPU level, kept apart from skuStock; the class does not relate the two.
               */
              private double spuStock;
              /**
               * Reuses the nested ExpressDeliveryList type declared in OrderShopBean, so this
               * class compiles only with that type present, and a change to it affects both beans.
               */
              private List<OrderShopBean.ExpressDeliveryList> expressDeliveryList;
              /**
               * Resource entries for this SKU. The field is null until set, not an empty list.
               */
              private List<SkuResourcesVOListBean> skuResourcesVOList;
              /**
               * A wildcard list: its elements read back only as Object, and nothing but null can
               * be added through this type.
               */
              private List<?> skuAttributeValueVOList;

              public String getId() {
                     return id;
              }

              public void setId(String id) {
                     this.id = id;
              }

              public String getSkuNo() {
                     return skuNo;
              }

              public void setSkuNo(String skuNo) {
                     this.skuNo = skuNo;
              }

              public String getSpuId() {
                     return spuId;
              }

              public void setSpuId(String spuId) {
                     this.spuId = spuId;
              }

              public String getSkuName() {
                     return skuName;
              }

              public void setSkuName(String skuName) {
                     this.skuName = skuName;
              }

              public double getSkuPrice() {
                     return skuPrice;
              }

              public void setSkuPrice(double skuPrice) {
                     this.skuPrice = skuPrice;
              }

              public double getCnyPrice() {
                     return cnyPrice;
              }

              public void setCnyPrice(double cnyPrice) {
                     this.cnyPrice = cnyPrice;
              }

              public double getSkuGroupPrice() {
                     return skuGroupPrice;
              }

              public void setSkuGroupPrice(double skuGroupPrice) {
                     this.skuGroupPrice = skuGroupPrice;
              }

              public double getCnyGroupPrice() {
                     return cnyGroupPrice;
              }

              public void setCnyGroupPrice(double cnyGroupPrice) {
                     this.cnyGroupPrice = cnyGroupPrice;
              }

              public double getTariffs() {
                     return tariffs;
              }

              public void setTariffs(double tariffs) {
                     this.tariffs = tariffs;
              }

              public double getCnyTariffs() {
                     return cnyTariffs;
              }

              public void setCnyTariffs(double cnyTariffs) {
                     this.cnyTariffs = cnyTariffs;
              }

              public double getSkuStock() {
                     return skuStock;
              }

              public void setSkuStock(double skuStock) {
                     this.skuStock = skuStock;
              }

              public double getSkuSalesVolume() {
                     return skuSalesVolume;
              }

              public void setSkuSalesVolume(double skuSalesVolume) {
                     this.skuSalesVolume = skuSalesVolume;
              }

              public int getSkuSort() {
                     return skuSort;
              }

              public void setSkuSort(int skuSort) {
                     this.skuSort = skuSort;
              }

              public int getSkuUpLow() {
                     return skuUpLow;
              }

              public void setSkuUpLow(int skuUpLow) {
                     this.skuUpLow = skuUpLow;
              }

              public Object getCreatorId() {
                     return creatorId;
              }

              public void setCreatorId(Object creatorId) {
                     this.creatorId = creatorId;
              }

              public String getCreateTime() {
                     return createTime;
              }

              public void setCreateTime(String createTime) {
                     this.createTime = createTime;
              }

              public Object getModifierId() {
                     return modifierId;
              }

              public void setModifierId(Object modifierId) {
                     this.modifierId = modifierId;
              }

              public String getModifyTime() {
                     return modifyTime;
              }

              public void setModifyTime(String modifyTime) {
                     this.modifyTime = modifyTime;
              }

              public int getIsDel() {
                     return isDel;
              }

              public void setIsDel(int isDel) {
                     this.isDel = isDel;
              }

              public String getFreightTemplateId() {
                     return freightTemplateId;
              }

              public void setFreightTemplateId(String freightTemplateId) {
                     this.freightTemplateId = freightTemplateId;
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

              public String getCategoryId() {
                     return categoryId;
              }

              public void setCategoryId(String categoryId) {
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

              public String getShopId() {
                     return shopId;
              }

              public void setShopId(String shopId) {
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

              public String getStoreName() {
                     return storeName;
              }

              public void setStoreName(String storeName) {
                     this.storeName = storeName;
              }

              public int getSpuUpLow() {
                     return spuUpLow;
              }

              public void setSpuUpLow(int spuUpLow) {
                     this.spuUpLow = spuUpLow;
              }

              public int getAdminUpLow() {
                     return adminUpLow;
              }

              public void setAdminUpLow(int adminUpLow) {
                     this.adminUpLow = adminUpLow;
              }

              public double getTaxRate() {
                     return taxRate;
              }

              public void setTaxRate(double taxRate) {
                     this.taxRate = taxRate;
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

              public double getSpuWeight() {
                     return spuWeight;
              }

              public void setSpuWeight(double spuWeight) {
                     this.spuWeight = spuWeight;
              }

              public String getAttribute() {
                     return attribute;
              }

              public void setAttribute(String attribute) {
                     this.attribute = attribute;
              }

              public int getGroupSize() {
                     return groupSize;
              }

              public void setGroupSize(int groupSize) {
                     this.groupSize = groupSize;
              }

              public Object getGroupStartTime() {
                     return groupStartTime;
              }

              public void setGroupStartTime(Object groupStartTime) {
                     this.groupStartTime = groupStartTime;
              }

              public Object getGroupEndTime() {
                     return groupEndTime;
              }

              public void setGroupEndTime(Object groupEndTime) {
                     this.groupEndTime = groupEndTime;
              }

              public int getSpuType() {
                     return spuType;
              }

              public void setSpuType(int spuType) {
                     this.spuType = spuType;
              }

              public double getSpuStock() {
                     return spuStock;
              }

              public void setSpuStock(double spuStock) {
                     this.spuStock = spuStock;
              }

              /**
               * Returns the stored list itself, not a copy, so modifying it changes this SkuBean's
               * data.
               */
              public List<OrderShopBean.ExpressDeliveryList> getExpressDeliveryList() {
                     return expressDeliveryList;
              }

              /**
               * Keeps the caller's list reference, so later edits to that list show here; null is
               * accepted and stored.
               */
              public void setExpressDeliveryList(List<OrderShopBean.ExpressDeliveryList> expressDeliveryList) {
                     this.expressDeliveryList = expressDeliveryList;
              }

              public List<SkuResourcesVOListBean> getSkuResourcesVOList() {
                     return skuResourcesVOList;
              }

              public void setSkuResourcesVOList(List<SkuResourcesVOListBean> skuResourcesVOList) {
                     this.skuResourcesVOList = skuResourcesVOList;
              }

              public List<?> getSkuAttributeValueVOList() {
                     return skuAttributeValueVOList;
              }

              /**
               * Accepts a list of any element type because the field is List<?>, so the element
               * type is lost once stored.
               */
              public void setSkuAttributeValueVOList(List<?> skuAttributeValueVOList) {
                     this.skuAttributeValueVOList = skuAttributeValueVOList;
              }

              /**
               * Also static, it describes one resource entry per element of skuResourcesVOList.
               * Every field except resourcesKey is typed Object, so nearly every read needs a type
               * check and a cast.
               */
              public static class SkuResourcesVOListBean {
                     private Object id;
                     private Object skuId;
                     private Object resourcesUrl;
                     private Object resourcesSign;
                     private Object fileId;
                     /**
                      * The only String-typed field in this entry; its accessors sit at the end of
                      * the class rather than in field order.
                      */
                     private String resourcesKey;
                     private Object seqNo;
                     private Object creatorId;
                     /**
                      * Typed Object, unlike SkuBean.createTime, so code that handles both
                      * timestamps cannot treat them the same way without a cast.
                      */
                     private Object createTime;
                     private Object modifierId;
                     private Object modifyTime;
                     /**
                      * isDel is Object here but int on SkuBean, so an unset value reads as null
                      * here rather than 0.
                      */
                     private Object isDel;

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
              }
       }
}
