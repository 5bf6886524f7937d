/*
 * Holds shop types: a status code and, for each type, an id and a name. All values are text with
 * getters only, and a list that was never assigned stays null.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Shop types (api/getShopType).
 */
public class RecommendStoreBean extends BaseModel {

    private String code;
    private List<ShopTypeListBean> shopTypeList;

    public String getCode() {
        return code;
    }

    public List<ShopTypeListBean> getShopTypeList() {
        return shopTypeList;
    }

    public static class ShopTypeListBean {

        private String id;
        private String typeName;

        public String getId() {
            return id;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
