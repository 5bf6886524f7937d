package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * The cart, grouped by shop (api/getShoppingCartList); check and select are set on the client.
 */
public class ShoppingCarListBean extends BaseModel {

    private String code;
    private List<CommodityListBean> commodityList;

    public String getCode() {
        return code;
    }

    public List<CommodityListBean> getCommodityList() {
        return commodityList;
    }

    public static class CommodityListBean {

        private boolean isSelect;
        private List<SkuListBean> skuList;

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public List<SkuListBean> getSkuList() {
            return skuList;
        }

        public static class SkuListBean {

            private String id;
            private boolean isCheck;

            public String getId() {
                return id;
            }

            public boolean isCheck() {
                return isCheck;
            }
        }
    }
}
