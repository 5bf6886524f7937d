/*
 * Holds two levels of sub categories: each outer group has a name and its own inner list of
 * categories with id and name. The outer and inner types share the field names categoryName and
 * categoryList, so the X suffix is what tells the group type apart.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Sub categories of a category, two levels (api/getSubordinateCategoryList).
 */
public class GoodsTypeDetailsBean extends BaseModel {

    private String code;
    private List<CategoryListBeanX> categoryList;

    public String getCode() {
        return code;
    }

    public List<CategoryListBeanX> getCategoryList() {
        return categoryList;
    }

    public static class CategoryListBeanX {

        private String categoryName;
        private List<CategoryListBean> categoryList;

        public String getCategoryName() {
            return categoryName;
        }

        public List<CategoryListBean> getCategoryList() {
            return categoryList;
        }

        /**
         * Only inner rows carry an id; a group is known by its name alone.
         */
        public static class CategoryListBean {

            private String id;
            private String categoryName;

            public String getId() {
                return id;
            }

            public String getCategoryName() {
                return categoryName;
            }
        }
    }
}
