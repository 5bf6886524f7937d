/*
 * Empty presenter that only ties FindLikeDetailsActivity to the XPresent base.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.ui.FindLikeDetailsActivity;

public class PFindLikeDetailsA extends XPresent<FindLikeDetailsActivity> {
}
