/*
 * Holds the reply to a sent feedback: a status code and a message text, both fixed once filled.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

/**
 * Reply to a feedback (api/saveMbProposal).
 */
public class ProblemFeedBackBean extends BaseModel {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
