/*
 * Holds the reply to the address-list request: a code and a list of addresses, each with an id,
 * name, phone, and the address split into province, city, area and detail. Unlike
 * AddressDetailsBean, the items carry no divisionCode or isDefault, so the default mark and the
 * region code need the single-address bean.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * The member's consignee addresses (api/getAddressList).
 */
public class AllAddressListBean extends BaseModel {

    private String code;
    /**
     * Has no initial value, so it is null unless the reply fills it; test it before looping.
     */
    private List<AddressListBean> addressList;

    public String getCode() {
        return code;
    }

    public List<AddressListBean> getAddressList() {
        return addressList;
    }

    public static class AddressListBean {

        private String id;
        private String name;
        private String mobile;
        private String province;
        private String city;
        private String area;
        private String detailAdd;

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
    }
}
