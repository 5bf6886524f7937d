/*
 * Holds a page of goods comments: a status code and a dataSet wrapper whose list holds each
 * comment's nickname and text. The list sits one level down, so reading it takes
 * getDataSet().getList(), and either step can be null when nothing was assigned.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Comments on goods (api/getSkuCommentList), a page at a time.
 */
public class ShopCommentBean extends BaseModel {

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

            private String nickName;
            private String text;

            public String getNickName() {
                return nickName;
            }

            public String getText() {
                return text;
            }
        }
    }
}
