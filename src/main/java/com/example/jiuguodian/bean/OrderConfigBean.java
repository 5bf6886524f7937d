/*
 * Holds the order settings: a status code, the notice text, and the delivery methods to choose
 * from. Each method carries a dictValue and an isCheck flag that starts false and changes only
 * through setCheck, so a caller can track which method is picked on the same list.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Order settings: notice text and delivery methods (api/getOrderConfig).
 */
public class OrderConfigBean extends BaseModel {

    private String code;
    private String orderConfig;
    private List<DeliveryListBean> deliveryList;

    public String getCode() {
        return code;
    }

    public String getOrderConfig() {
        return orderConfig;
    }

    public List<DeliveryListBean> getDeliveryList() {
        return deliveryList;
    }

    public static class DeliveryListBean {

        private String dictValue;
        private boolean isCheck;

        public String getDictValue() {
            return dictValue;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }
}
