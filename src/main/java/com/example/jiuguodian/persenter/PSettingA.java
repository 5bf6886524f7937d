/*
 * Presenter bound to SettingActivity; it adds no requests or methods beyond XPresent.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.ui.SettingActivity;

public class PSettingA extends XPresent<SettingActivity> {
}
