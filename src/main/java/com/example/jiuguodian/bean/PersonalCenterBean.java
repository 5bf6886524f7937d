/*
 * Holds a member's page: a status code, the member's profile (nickname, avatar, fans values), a
 * count of shared posts given as text, and the list of those posts with cover and video addresses.
 * Only the post bean is Serializable, so single posts, not the whole page, can go through Java
 * serialization.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * A member's page: profile and shared posts (api/getPersonalCenter).
 */
public class PersonalCenterBean extends BaseModel {

    private String code;
    private Members members;
    /**
     * The count is text and separate from the list; nothing in this class ties it to the list's
     * size.
     */
    private String goodShareResourcesCount;
    private List<GoodShareResourcesBean> goodShareResourcesList;

    public String getCode() {
        return code;
    }

    public Members getMembers() {
        return members;
    }

    public String getGoodShareResourcesCount() {
        return goodShareResourcesCount;
    }

    public List<GoodShareResourcesBean> getGoodShareResourcesList() {
        return goodShareResourcesList;
    }

    public static class Members {

        private String nickName;
        private String headPortrait;
        private String fans;
        private String fansCount;

        public String getNickName() {
            return nickName;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getFans() {
            return fans;
        }

        public String getFansCount() {
            return fansCount;
        }
    }

    /**
     * All three fields are Strings, so a post serializes in full with no custom handling.
     */
    public static class GoodShareResourcesBean implements Serializable {

        private String goodShareId;
        private String coverUrl;
        private String videoUrl;

        public String getGoodShareId() {
            return goodShareId;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
