/*
 * Presenter bound to ShareMakeMoneyActivity; it adds no requests or methods beyond XPresent.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.ui.ShareMakeMoneyActivity;

public class PShareMakeMoneyA extends XPresent<ShareMakeMoneyActivity> {
}
