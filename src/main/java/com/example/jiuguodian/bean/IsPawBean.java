package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

/**
 * Whether a withdrawal password is set (api/getWithdrawStatus): isWithdraw "0" or "1".
 */
public class IsPawBean extends BaseModel {

    private String code;
    private String isWithdraw;

    public String getCode() {
        return code;
    }

    public String getIsWithdraw() {
        return isWithdraw;
    }
}
