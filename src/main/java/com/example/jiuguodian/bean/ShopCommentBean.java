package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

/**
 * Comments on goods (api/getSkuCommentList).
 */
public class ShopCommentBean extends BaseModel {
}
