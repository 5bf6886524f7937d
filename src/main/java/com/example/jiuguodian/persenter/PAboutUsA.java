/*
 * Presenter for AboutUsActivity; it adds nothing to XPresent.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.ui.AboutUsActivity;

public class PAboutUsA extends XPresent<AboutUsActivity> {
}
