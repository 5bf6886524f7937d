package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

/**
 * Reply to a WeChat login (api/wxlogin).
 */
public class ReqBean extends BaseModel {
}
