/*
 * Holds the reply to the single-address request: a code and one address object. The fields have
 * getters only, so their values come solely from how the reply is read into the bean. Any field
 * the reply leaves out stays null.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

/**
 * One consignee address (api/getAddress); isDefault is "1" for the default one.
 */
public class AddressDetailsBean extends BaseModel {

    private String code;
    private AddressBean address;

    public String getCode() {
        return code;
    }

    public AddressBean getAddress() {
        return address;
    }

    public static class AddressBean {

        private String id;
        private String name;
        private String mobile;
        private String province;
        private String city;
        private String area;
        private String detailAdd;
        /**
         * The list bean's items have no divisionCode, so the region code is known only from this
         * single-address reply.
         */
        private String divisionCode;
        /**
         * Kept as text, not as a boolean: test it with "1".equals(...), because == on strings
         * compares references.
         */
        private String isDefault;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getDetailAdd() {
            return detailAdd;
        }

        public String getDivisionCode() {
            return divisionCode;
        }

        public String getIsDefault() {
            return isDefault;
        }
    }
}
