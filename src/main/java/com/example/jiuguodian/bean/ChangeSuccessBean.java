package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

/**
 * Reply to a new profile photo (api/reviseProfilePhoto) with its URL.
 */
public class ChangeSuccessBean extends BaseModel {

    private String code;
    private String message;
    private String headPortrait;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }
}
