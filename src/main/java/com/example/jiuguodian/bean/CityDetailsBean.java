/*
 * Holds a country's cities from one reply, each with its name and its parent division's name. The
 * letters field has a setter and, per the class comment, is filled on the client. The list is
 * ready for a letter index only after that pass has run.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Cities of a country (api/getCityList); letters is the index letter set on the client.
 */
public class CityDetailsBean extends BaseModel {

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
        private String letters;

        public String getForeignDivisionName() {
            return foreignDivisionName;
        }

        public String getParentDivisionName() {
            return parentDivisionName;
        }

        public String getLetters() {
            return letters;
        }

        /**
         * Nothing here derives letters from the name, so whoever sets it decides how rows are
         * grouped.
         */
        public void setLetters(String letters) {
            this.letters = letters;
        }
    }
}
