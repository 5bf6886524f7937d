/*
 * Holds the shops of one type: a status code and, for each shop, an id, a store name and a logo
 * address, all text. Values stay as filled, and a list that was never assigned stays null.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Shops of a type (api/getShopList).
 */
public class RecommendStoreDetailsBean extends BaseModel {

    private String code;
    private List<ShopListBean> shopList;

    public String getCode() {
        return code;
    }

    public List<ShopListBean> getShopList() {
        return shopList;
    }

    public static class ShopListBean {

        private String id;
        private String storeName;
        private String logo;

        public String getId() {
            return id;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getLogo() {
            return logo;
        }
    }
}
