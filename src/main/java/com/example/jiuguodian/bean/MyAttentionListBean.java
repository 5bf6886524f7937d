/*
 * Holds the shops and members the member follows as one list of rows, each with an id, name, logo,
 * city name and shop type, all strings.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Shops and members the member follows (api/getMyCollect).
 */
public class MyAttentionListBean extends BaseModel {

    private String code;
    private List<CollectListBean> collectList;

    public String getCode() {
        return code;
    }

    public List<CollectListBean> getCollectList() {
        return collectList;
    }

    /**
     * One row type serves both shops and members, so a screen cannot tell them apart by class.
     */
    public static class CollectListBean {

        private String id;
        private String name;
        private String logo;
        private String probeShopCityName;
        private String probeShopType;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getProbeShopCityName() {
            return probeShopCityName;
        }

        public String getProbeShopType() {
            return probeShopType;
        }
    }
}
