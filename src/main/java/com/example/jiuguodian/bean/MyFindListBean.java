/*
 * Holds the member's posts, each with content text, a resource URL and a video URL as strings.
 * MyFindList2Bean reads the same call but keeps only the code.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * The member's posts (api/getMyGoodShareList).
 */
public class MyFindListBean extends BaseModel {

    private String code;
    private List<GoodShareListBean> goodShareList;

    public String getCode() {
        return code;
    }

    public List<GoodShareListBean> getGoodShareList() {
        return goodShareList;
    }

    public static class GoodShareListBean {

        private String content;
        /**
         * A single string, unlike the list of images in a post's detail reply.
         */
        private String resourcesUrl;
        private String videoUrl;

        public String getContent() {
            return content;
        }

        public String getResourcesUrl() {
            return resourcesUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
