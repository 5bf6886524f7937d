package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

/**
 * The member's messages (api/getMbMsg).
 */
public class MessageListBean extends BaseModel {
}
