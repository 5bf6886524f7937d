/*
 * Holds a numeric code, a message, an APK address, a log text, a version string and two Boolean
 * flags on top of what BaseModel provides. Each setter stores its argument and each getter returns
 * it unchanged, with no checks.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

public class CurrentBean extends BaseModel {

    /**
     * A primitive int, so it reads 0 when never set, while the two Boolean flags read null in that
     * case.
     */
    private int code;

    private String apk_url;
    private String android_log;
    private String android_version;
    private String message;
    private Boolean update;//是否更新
    private Boolean android_constraint;//是否强制更新

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getApk_url() {
        return apk_url;
    }

    public void setApk_url(String apk_url) {
        this.apk_url = apk_url;
    }

    public String getAndroid_log() {
        return android_log;
    }

    public void setAndroid_log(String android_log) {
        this.android_log = android_log;
    }

    public String getAndroid_version() {
        return android_version;
    }

    public void setAndroid_version(String android_version) {
        this.android_version = android_version;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the wrapper as stored, so it is null if never set; unboxing that null into a boolean
     * throws NullPointerException, and getAndroid_constraint behaves the same, so test for null
     * first.
     */
    public Boolean getUpdate() {
        return update;
    }

    public void setUpdate(Boolean update) {
        this.update = update;
    }

    public Boolean getAndroid_constraint() {
        return android_constraint;
    }

    public void setAndroid_constraint(Boolean android_constraint) {
        this.android_constraint = android_constraint;
    }
}
