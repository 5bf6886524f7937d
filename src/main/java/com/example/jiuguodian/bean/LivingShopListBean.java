/*
 * Holds one page of a live room's goods: a status code and a dataSet wrapping the rows. Each row
 * has an spu id and name, a price in its own currency, a CNY price and the main image URL. Field
 * names use spu prefixes where other goods replies use sku, so adapters cannot read both types
 * through one getter.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * A page of goods of a live room (api/getLiveSpuList).
 */
public class LivingShopListBean extends BaseModel {

    private String code;
    private DataSetBean dataSet;

    public String getCode() {
        return code;
    }

    public DataSetBean getDataSet() {
        return dataSet;
    }

    public static class DataSetBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String spuId;
            private String spuName;
            private String spuPrice;
            /**
             * Both prices are strings and must be parsed before any sum or comparison.
             */
            private String spuCnyPrice;
            private String currency;
            private String masterResourcesUrl;

            public String getSpuId() {
                return spuId;
            }

            public String getSpuName() {
                return spuName;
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

            public String getMasterResourcesUrl() {
                return masterResourcesUrl;
            }
        }
    }
}
