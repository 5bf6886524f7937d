/*
 * Reply model that the JSON parser fills, with getters only. Every field, fileSize included, is
 * kept as a String, so a caller that wants a number must parse it and handle a missing or
 * non-numeric value.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

/**
 * Reply to a video upload (api/uploadVod).
 */
public class UploadVideoBean extends BaseModel {

    private String code;
    private String fileId;
    private String fileSize;
    private String mediaName;
    private String mediaUrl;
    private String requestId;

    public String getCode() {
        return code;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getRequestId() {
        return requestId;
    }
}
