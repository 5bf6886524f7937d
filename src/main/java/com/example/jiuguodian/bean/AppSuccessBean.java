package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

/**
 * Plain reply of the write calls: a code ("200" on success) and a message.
 */
public class AppSuccessBean extends BaseModel {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
