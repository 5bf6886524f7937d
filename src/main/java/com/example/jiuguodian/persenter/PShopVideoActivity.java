/*
 * Presenter for ShopVideoActivity; it makes no requests and only binds the view type.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.ui.ShopVideoActivity;

public class PShopVideoActivity extends XPresent<ShopVideoActivity> {
}
