/*
 * Holds recommended cities: a status code and, for each city, its own name and the name of the
 * division it belongs to, both as text. The names stay as filled, and a missing list stays null,
 * so callers check it before showing it.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Recommended cities (api/getForeignRecommendList), each with the name of its country.
 */
public class RecommendCityBean extends BaseModel {

    private String code;
    private List<ForeignDivisionListBean> foreignDivisionList;

    public String getCode() {
        return code;
    }

    public List<ForeignDivisionListBean> getForeignDivisionList() {
        return foreignDivisionList;
    }

    public static class ForeignDivisionListBean {

        private String foreignDivisionName;
        private String parentDivisionName;

        public String getForeignDivisionName() {
            return foreignDivisionName;
        }

        public String getParentDivisionName() {
            return parentDivisionName;
        }
    }
}
