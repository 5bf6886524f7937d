/*
 * Builds a list of ids, each with an optional delivery type, that a caller sets through the list
 * setter before the object is turned into Base64 JSON. A ListBean can be filled through the
 * two-argument constructor or through the no-argument one plus setters, and it is Serializable.
 */
package com.example.jiuguodian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A list of ids (with a delivery type for cart goods), sent as Base64 JSON.
 */
public class PublishTalkBean {

    private List<ListBean> list;

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private String id;
        private String expressType;

        /**
         * With this constructor both fields start null until the setters run.
         */
        public ListBean() {
        }

        public ListBean(String id, String expressType) {
            this.id = id;
            this.expressType = expressType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getExpressType() {
            return expressType;
        }

        public void setExpressType(String expressType) {
            this.expressType = expressType;
        }
    }
}
