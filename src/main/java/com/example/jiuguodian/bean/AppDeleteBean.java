/*
 * Carries the outcome of an address delete as a code and a message, both read-only strings.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

/**
 * Reply to deleting an address (api/delAddress).
 */
public class AppDeleteBean extends BaseModel {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
