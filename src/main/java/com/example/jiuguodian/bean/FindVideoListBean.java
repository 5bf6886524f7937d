/*
 * Holds one page of the shared-post feed: a status code and a dataSet wrapping the rows. Each row
 * names the post, its author and a linked spu, with a title, avatar, cover and video URL. Unlike
 * the discovery feed reply there is no next_offset field, so paging state has to come from
 * elsewhere.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * A page of the shared-post video feed (api/getGoodShareResourcesList).
 */
public class FindVideoListBean extends BaseModel {

    private String code;
    private DataSetBean dataSet;

    public String getCode() {
        return code;
    }

    public DataSetBean getDataSet() {
        return dataSet;
    }

    public static class DataSetBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String goodShareId;
            private String memberId;
            private String spuId;
            private String title;
            private String headPortrait;
            private String coverUrl;
            private String videoUrl;
            /**
             * The one mutable field: an int flag whose setter lets the feed update a row after a
             * collect call without reloading the page.
             */
            private int isCollect;

            public String getGoodShareId() {
                return goodShareId;
            }

            public String getMemberId() {
                return memberId;
            }

            public String getSpuId() {
                return spuId;
            }

            public String getTitle() {
                return title;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public int getIsCollect() {
                return isCollect;
            }

            public void setIsCollect(int isCollect) {
                this.isCollect = isCollect;
            }
        }
    }
}
