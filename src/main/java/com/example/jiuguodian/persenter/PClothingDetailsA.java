/*
 * Presenter for ClothingDetailsActivity with no members; it only inherits XPresent's view
 * handling.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.ui.ClothingDetailsActivity;

public class PClothingDetailsA extends XPresent<ClothingDetailsActivity> {

}
