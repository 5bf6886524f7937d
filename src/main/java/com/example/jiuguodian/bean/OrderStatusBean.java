/*
 * Carries a total order count and one count per stage (pending, delivered, received and comment),
 * plus a String code. It extends BaseModel from XDroidMvp, inherits whatever that base declares,
 * and adds only plain getters and setters.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

public class OrderStatusBean  extends BaseModel {
    /**
     * Each count is an int that defaults to 0, and no method here checks that the stage counts add
     * up to orderCount.
     */
    private int orderCount;
    private int pendingCount;
    private int deliveredCount;
    private int receivedCount;
    private int commentCount;
    private String code;

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    public int getDeliveredCount() {
        return deliveredCount;
    }

    public void setDeliveredCount(int deliveredCount) {
        this.deliveredCount = deliveredCount;
    }

    public int getReceivedCount() {
        return receivedCount;
    }

    public void setReceivedCount(int receivedCount) {
        this.receivedCount = receivedCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
