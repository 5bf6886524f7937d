/*
 * Presenter bound to AddMoreActivity; it adds nothing to XPresent.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.im.menu.AddMoreActivity;

public class PAddMoreA extends XPresent<AddMoreActivity> {
}
