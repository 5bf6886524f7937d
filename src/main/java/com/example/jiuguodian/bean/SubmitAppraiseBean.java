/*
 * Write-only request body: the caller builds one ListBean per rated goods item with the setters
 * and hands the list to setList. There are no getters, so the values are reachable only by
 * serializing the object.
 */
package com.example.jiuguodian.bean;

import java.util.List;

/**
 * Ratings of an order's goods, sent as Base64 JSON to api/saveSkuComment.
 */
public class SubmitAppraiseBean {

    private List<ListBean> list;

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String spuId;
        private String text;
        private String star;
        private String resourcesUrl;

        public void setSpuId(String spuId) {
            this.spuId = spuId;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public void setResourcesUrl(String resourcesUrl) {
            this.resourcesUrl = resourcesUrl;
        }
    }
}
