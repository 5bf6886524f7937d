/*
 * Holds the member's saved draft: a header with id, title, content and address, an optional fileId
 * and videoUrl, and a list of uploaded resources, each with a url and a key. It also holds the
 * goods attached to the draft. All fields are read-only, so an editor copies them into its own
 * state before changing anything.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * The member's saved draft post (api/getGoodShareDraft).
 */
public class FindTalkDraftBean extends BaseModel {

    private String code;
    private GoodShareBean goodShare;
    /**
     * fileId and videoUrl sit at the top level rather than in the header, so a draft's video is
     * read from here.
     */
    private String fileId;
    private String videoUrl;
    private List<ResourcesListBean> resourcesList;
    private List<ShareSkuList> shareSkuList;

    public String getCode() {
        return code;
    }

    public GoodShareBean getGoodShare() {
        return goodShare;
    }

    public String getFileId() {
        return fileId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public List<ResourcesListBean> getResourcesList() {
        return resourcesList;
    }

    public List<ShareSkuList> getShareSkuList() {
        return shareSkuList;
    }

    public static class GoodShareBean {

        private String id;
        private String title;
        private String content;
        private String address;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * Each resource keeps its key apart from its display url; a goods row's fileKey is likewise
     * stored beside its image URL.
     */
    public static class ResourcesListBean {

        private String url;
        private String key;

        public String getUrl() {
            return url;
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * Mirrors FinishedShopListBean.SkuListBean field for field, apart from isCheck. A draft's
     * goods can therefore be rebuilt through that class's constructor, passing false for the check
     * flag.
     */
    public static class ShareSkuList {

        private String spuId;
        private String skuName;
        private String skuPrice;
        private String cnyPrice;
        private String currency;
        private String masterResourcesUrl;
        private String fileKey;

        public String getSpuId() {
            return spuId;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getSkuPrice() {
            return skuPrice;
        }

        public String getCnyPrice() {
            return cnyPrice;
        }

        public String getCurrency() {
            return currency;
        }

        public String getMasterResourcesUrl() {
            return masterResourcesUrl;
        }

        public String getFileKey() {
            return fileKey;
        }
    }
}
