package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * A page of comments on a discovery video (api/getEntryProbeShopCommentList, api/getProbeShopCommentList).
 */
public class DiscoveryVideoCommentBean extends BaseModel {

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

            private String id;
            private String nickName;
            private String headPortrait;
            private String text;
            private String createTime;
            private int isLike;
            private int likes;

            public String getId() {
                return id;
            }

            public String getNickName() {
                return nickName;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public String getText() {
                return text;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getIsLike() {
                return isLike;
            }

            public void setIsLike(int isLike) {
                this.isLike = isLike;
            }

            public int getLikes() {
                return likes;
            }

            public void setLikes(int likes) {
                this.likes = likes;
            }
        }
    }
}
