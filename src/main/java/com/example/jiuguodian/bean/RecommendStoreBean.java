package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

/**
 * Shop types (api/getShopType).
 */
public class RecommendStoreBean extends BaseModel {
}
