/*
 * Holds page data in three levels. The outer class holds a code, a message, two int offsets and
 * one BbiFileListBean. That page object holds counts, page numbers, amount strings, a typed list
 * of ListBean items and an untyped colums list. Each ListBean describes one entry with cover,
 * video and shop fields, plus a view flag and mHeaedSameList. Accessors store and return values as
 * given, without copying lists or checking ranges.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class MainVideoBean extends BaseModel {

    /**
     * A single nested object that is null until set, so calling getVideoResult().getList() without
     * a check throws NullPointerException.
     */
    private BbiFileListBean videoResult;
    private String code;
    /**
     * next_offset and seek_next_offset are two independent ints that read 0 until set; nothing
     * here derives one from the other.
     */
    private int next_offset;
    private int seek_next_offset;
    private String message;

    public int getSeek_next_offset() {
        return seek_next_offset;
    }

    public void setSeek_next_offset(int seek_next_offset) {
        this.seek_next_offset = seek_next_offset;
    }

    public int getNext_offset() {
        return next_offset;
    }

    public void setNext_offset(int next_offset) {
        this.next_offset = next_offset;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }


    public BbiFileListBean getVideoResult() {
        return videoResult;
    }

    public void setVideoResult(BbiFileListBean videoResult) {
        this.videoResult = videoResult;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    /**
     * Page container whose int fields count, pages, pageSize and pageNumber are stored as given,
     * with no check that they agree with each other or with the size of list.
     */
    public static class BbiFileListBean {

        private int count;
        /**
         * integral and the four amount fields are Strings, so arithmetic on them needs a parse
         * such as new java.math.BigDecimal(text), which throws NumberFormatException on text that
         * is not a number.
         */
        private String integral;
        private int pages;
        private String obj;
        private int pageSize;
        private int pageNumber;
        private String statisticalMap;
        private String sumAmount;
        private String successAmount;
        private String cancelAmount;
        private String applyAmount;
        /**
         * Holds the page's entries. The getter returns this list itself, so a caller that appends
         * items from another page changes this object.
         */
        private List<ListBean> list;
        /**
         * Wildcard type: elements read back as Object, and the compiler rejects adding anything
         * except null to the list obtained from getColums.
         */
        private List<?> colums;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public String getObj() {
            return obj;
        }

        public void setObj(String obj) {
            this.obj = obj;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public String getStatisticalMap() {
            return statisticalMap;
        }

        public void setStatisticalMap(String statisticalMap) {
            this.statisticalMap = statisticalMap;
        }

        public String getSumAmount() {
            return sumAmount;
        }

        public void setSumAmount(String sumAmount) {
            this.sumAmount = sumAmount;
        }

        public String getSuccessAmount() {
            return successAmount;
        }

        public void setSuccessAmount(String successAmount) {
            this.successAmount = successAmount;
        }

        public String getCancelAmount() {
            return cancelAmount;
        }

        public void setCancelAmount(String cancelAmount) {
            this.cancelAmount = cancelAmount;
        }

        public String getApplyAmount() {
            return applyAmount;
        }

        public void setApplyAmount(String applyAmount) {
            this.applyAmount = applyAmount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<?> getColums() {
            return colums;
        }

        public void setColums(List<?> colums) {
            this.colums = colums;
        }

        /**
         * One entry of the page. Apart from isView, which starts false, and isCollect, which
         * starts at 0, every field is null until set.
         */
        public static class ListBean {

            /**
             * The only field with an explicit initializer. false is also the default for a boolean
             * field, so new entries start with isView false either way.
             */
            private boolean isView = false;
            private String coverUrl;
            private String roomNo;
            private String onlineUrl;
            private String isLive;
            private String spuType;
            private String masterResourcesUrl;
            private String videoUrl;
            private String spuId;
            private String shopId;
            private String storeName;
            private String logo;
            private String collectId;
            /**
             * An int here but a String in DiscoveryDetailsBean, so code that passes the value
             * between the two classes has to convert it.
             */
            private int isCollect;
            private String probeShopId;
            private String probeName;
            /**
             * Declared as the concrete ArrayList of Integer, so its elements are boxed and may be
             * null; unboxing a null element into an int throws NullPointerException.
             */
            private ArrayList<Integer> mHeaedSameList;

            public ArrayList<Integer> getmHeaedSameList() {
                return mHeaedSameList;
            }

            public void setmHeaedSameList(ArrayList<Integer> mHeaedSameList) {
                this.mHeaedSameList = mHeaedSameList;
            }

            /**
             * The getter and setter follow the boolean property pattern isView/setView. setView
             * writes the field without this because its parameter is named view.
             */
            public boolean isView() {
                return isView;
            }

            public void setView(boolean view) {
                isView = view;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public String getRoomNo() {
                return roomNo;
            }

            public void setRoomNo(String roomNo) {
                this.roomNo = roomNo;
            }

            public String getOnlineUrl() {
                return onlineUrl;
            }

            public void setOnlineUrl(String onlineUrl) {
                this.onlineUrl = onlineUrl;
            }

            /**
             * isLive is a String rather than a boolean, so a check on it compares text with
             * equals.
             */
            public String getIsLive() {
                return isLive;
            }

            public void setIsLive(String isLive) {
                this.isLive = isLive;
            }

            public String getSpuType() {
                return spuType;
            }

            public void setSpuType(String spuType) {
                this.spuType = spuType;
            }

            public String getMasterResourcesUrl() {
                return masterResourcesUrl;
            }

            public void setMasterResourcesUrl(String masterResourcesUrl) {
                this.masterResourcesUrl = masterResourcesUrl;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public String getSpuId() {
                return spuId;
            }

            public void setSpuId(String spuId) {
                this.spuId = spuId;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getCollectId() {
                return collectId;
            }

            public void setCollectId(String collectId) {
                this.collectId = collectId;
            }

            /**
             * Returns 0 when never set, which cannot be told apart from an explicit 0.
             */
            public int getIsCollect() {
                return isCollect;
            }

            public void setIsCollect(int isCollect) {
                this.isCollect = isCollect;
            }

            public String getProbeShopId() {
                return probeShopId;
            }

            public void setProbeShopId(String probeShopId) {
                this.probeShopId = probeShopId;
            }

            public String getProbeName() {
                return probeName;
            }

            public void setProbeName(String probeName) {
                this.probeName = probeName;
            }
        }
    }
}
