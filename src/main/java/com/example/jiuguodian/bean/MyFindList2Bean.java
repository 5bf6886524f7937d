package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

/**
 * The member's posts, second parse of api/getMyGoodShareList.
 */
public class MyFindList2Bean extends BaseModel {

    private String code;

    public String getCode() {
        return code;
    }
}
