package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

/**
 * Discovery categories (api/getProbeShopType).
 */
public class DiscoveryTabListBean extends BaseModel {
}
