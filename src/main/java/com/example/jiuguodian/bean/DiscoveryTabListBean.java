package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Discovery categories (api/getProbeShopType): each type's dictValue is the "type" the feed asks for,
 * its dictLabel the tab title.
 */
public class DiscoveryTabListBean extends BaseModel {

    private String code;
    private String message;
    private List<ProbeShopTypeListBean> probeShopTypeList;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ProbeShopTypeListBean> getProbeShopTypeList() {
        return probeShopTypeList;
    }

    public static class ProbeShopTypeListBean {

        private String dictValue;
        private String dictLabel;

        public String getDictValue() {
            return dictValue;
        }

        public String getDictLabel() {
            return dictLabel;
        }
    }
}
