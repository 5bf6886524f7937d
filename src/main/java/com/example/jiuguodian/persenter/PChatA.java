/*
 * Presenter for ChatActivity that adds nothing beyond XPresent's view attachment.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.im.chat.ChatActivity;

public class PChatA extends XPresent<ChatActivity> {

}
