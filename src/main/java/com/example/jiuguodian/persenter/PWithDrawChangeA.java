/*
 * Presenter for WithDrawChangeActivity; it makes no requests and only binds the view type.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.ui.WithDrawChangeActivity;

public class PWithDrawChangeA extends XPresent<WithDrawChangeActivity> {
}
