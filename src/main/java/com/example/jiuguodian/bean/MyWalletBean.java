package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

/**
 * Reply to a withdrawal request (api/getMbWithdrawal).
 */
public class MyWalletBean extends BaseModel {

    private String code;

    public String getCode() {
        return code;
    }
}
