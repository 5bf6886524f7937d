/*
 * Holds one feed page: a status code, next_offset and a dataSet wrapping the list of videos. Each
 * video row carries shop and media fields and an isCollect int. Its setter lets the feed flip a
 * row's collected state locally without a new request. Rows sit at dataSet.list, so a reader must
 * check dataSet for null before reaching the list.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * A page of the discovery video feed (api/getProbeShopResourcesList).
 */
public class DiscoveryVideoListBean extends BaseModel {

    private String code;
    /**
     * An int, so a reply without this field reads as 0.
     */
    private int next_offset;
    private DataSetBean dataSet;

    public String getCode() {
        return code;
    }

    public int getNext_offset() {
        return next_offset;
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

            private String probeShopId;
            private String probeName;
            private String storeName;
            private String logo;
            private String coverUrl;
            private String videoUrl;
            /**
             * A collected flag stored as an int rather than a boolean, so callers compare it
             * against the values the reply uses.
             */
            private int isCollect;

            public String getProbeShopId() {
                return probeShopId;
            }

            public String getProbeName() {
                return probeName;
            }

            public String getStoreName() {
                return storeName;
            }

            public String getLogo() {
                return logo;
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
