/*
 * Holds a goods item's specs and its default sku: a status code, message, default sku id, prices,
 * currency and stock, then each spec name with its possible values. Each value carries an isCheck
 * flag that starts false, and callers set it with setCheck to mark the chosen value of each spec.
 * The ids of the chosen values fit the id list that ShopTypeSubmitBean holds.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Specs of a goods and its default sku (api/getSkuList); check marks the chosen values.
 */
public class ShopTypeBean extends BaseModel {

    private String code;
    private String message;
    private String skuId;
    private String spuPrice;
    private String spuCnyPrice;
    private String currency;
    /**
     * Stock is an int, so it reads as 0 when absent.
     */
    private int spuStock;
    private List<SpuAttributeMapBean> spuAttributeList;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSpuPrice() {
        return spuPrice;
    }

    public String getSpuCnyPrice() {
        return spuCnyPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public int getSpuStock() {
        return spuStock;
    }

    public List<SpuAttributeMapBean> getSpuAttributeList() {
        return spuAttributeList;
    }

    public static class SpuAttributeMapBean {

        private String attributeName;
        private List<AttributeValueListBean> attributeValueList;

        public String getAttributeName() {
            return attributeName;
        }

        public List<AttributeValueListBean> getAttributeValueList() {
            return attributeValueList;
        }

        public static class AttributeValueListBean {

            private String attributeValueId;
            private String attributeValue;
            /**
             * Nothing in this class keeps only one value per spec checked; a caller that checks
             * one must clear the others itself.
             */
            private boolean isCheck;

            public String getAttributeValueId() {
                return attributeValueId;
            }

            public String getAttributeValue() {
                return attributeValue;
            }

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }
        }
    }
}
