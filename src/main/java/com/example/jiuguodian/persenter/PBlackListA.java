/*
 * Presenter bound to BlackListActivity; it adds nothing to XPresent.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.im.contact.BlackListActivity;

public class PBlackListA extends XPresent<BlackListActivity> {
}
