/*
 * Presenter for ShowWebImageActivity; it makes no requests and only binds the view type.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.ui.ShowWebImageActivity;

public class PShowWebImageA extends XPresent<ShowWebImageActivity> {
}
