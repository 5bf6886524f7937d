package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

/**
 * Reply to sending an IM message (api/sendmsg).
 */
public class ImMessageShopBean extends BaseModel {

    private String code;

    public String getCode() {
        return code;
    }
}
