/*
 * Holds a country list reply: a status code and a list of entries, each with an id, a display name
 * and a check flag. Only the check flag has a setter, so it is the one field the client changes
 * after parsing.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Countries to pick from (api/getAllCountryList); check marks the chosen one, id opens its cities.
 */
public class AllCityBean extends BaseModel {

    private String code;
    private List<CountryListBean> countryList;

    public String getCode() {
        return code;
    }

    public List<CountryListBean> getCountryList() {
        return countryList;
    }

    public static class CountryListBean {

        private String id;
        private String foreignDivisionName;
        private boolean isCheck;

        public String getId() {
            return id;
        }

        public String getForeignDivisionName() {
            return foreignDivisionName;
        }

        public boolean isCheck() {
            return isCheck;
        }

        /**
         * Setting one entry's flag does not clear the others, so a caller that marks a single
         * choice must unset the previous entry itself.
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }
    }
}
