package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

/**
 * Whether the member follows a shop (api/getShopCollectStatus): isCollect 1 or 0.
 */
public class ShopIsAttactionBean extends BaseModel {

    private String code;
    private int isCollect;

    public String getCode() {
        return code;
    }

    public int getIsCollect() {
        return isCollect;
    }
}
