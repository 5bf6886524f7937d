package com.example.jiuguodian.bean;

/**
 * Holds one goodShareId; unlike the other beans here, it does not extend BaseModel.
 */
public class GoodShare {
    private String goodShareId;

    public String getGoodShareId() {
        return goodShareId;
    }

    public void setGoodShareId(String goodShareId) {
        this.goodShareId = goodShareId;
    }
}
