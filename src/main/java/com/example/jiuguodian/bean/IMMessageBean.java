/*
 * Holds the IM login reply: a status code, a message, the user id and the signature to sign in
 * with, all read-only strings. The id field is spelled userid, in lower case.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

/**
 * IM login signature for a user (api/genUserSig).
 */
public class IMMessageBean extends BaseModel {

    private String code;
    private String message;
    private String userid;
    private String userSig;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getUserid() {
        return userid;
    }

    public String getUserSig() {
        return userSig;
    }
}
