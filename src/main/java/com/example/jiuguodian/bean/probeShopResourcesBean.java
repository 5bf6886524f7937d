/*
 * Pairs a resource URL with a file id as two plain Strings, each null until its setter runs; the
 * class has no logic beyond getting and setting them.
 */
package com.example.jiuguodian.bean;

public class probeShopResourcesBean {
    private String resourcesUrl;
    private String fileId;

    public String getResourcesUrl() {
        return resourcesUrl;
    }

    public void setResourcesUrl(String resourcesUrl) {
        this.resourcesUrl = resourcesUrl;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
