package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

/**
 * Recommended cities (api/getForeignRecommendList).
 */
public class RecommendCityBean extends BaseModel {
}
