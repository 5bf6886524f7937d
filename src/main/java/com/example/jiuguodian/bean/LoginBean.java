package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

/**
 * Reply to a phone login (api/login).
 */
public class LoginBean extends BaseModel {
}
