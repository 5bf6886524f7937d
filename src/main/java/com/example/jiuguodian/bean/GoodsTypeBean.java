/*
 * Holds the top goods categories, each with an id, a name and a check flag. Only the flag has a
 * setter, and setting it on one row leaves the others untouched, so a single-choice list must
 * clear the previous row itself.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Top goods categories (api/getCategoryList); check marks the selected one.
 */
public class GoodsTypeBean extends BaseModel {

    private String code;
    private List<OneCategoryListBean> oneCategoryList;

    public String getCode() {
        return code;
    }

    public List<OneCategoryListBean> getOneCategoryList() {
        return oneCategoryList;
    }

    public static class OneCategoryListBean {

        private String id;
        private String categoryName;
        private boolean isCheck;

        public String getId() {
            return id;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }
}
