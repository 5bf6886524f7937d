package com.example.jiuguodian.bean;

import java.util.List;

/**
 * Chosen spec value ids, sent as Base64 JSON to api/getSku.
 */
public class ShopTypeSubmitBean {

    private List<ListBean> list;

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String id;

        public void setId(String id) {
            this.id = id;
        }
    }
}
