/*
 * Holds the bind-phone reply: a status code, a message, a session token and a nested member with
 * nickname and avatar URL, all read-only. The phone-login reply reuses this type through a
 * subclass, so changing a field here changes both replies.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

/**
 * Reply to binding a phone after WeChat login (api/wxBingPhone): token and member.
 */
public class BindPhoneBean extends BaseModel {

    private String code;
    private String message;
    private String token;
    private LoginMember member;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public LoginMember getMember() {
        return member;
    }

    /**
     * The nested member carries only the two display fields; nothing else about the member is read
     * from this reply.
     */
    public static class LoginMember {

        private String nickName;
        private String headPortrait;

        public String getNickName() {
            return nickName;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }
    }
}
