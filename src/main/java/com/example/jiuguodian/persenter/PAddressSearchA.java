/*
 * Presenter bound to AddressSearchActivity; it adds nothing to XPresent.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.ui.AddressSearchActivity;

public class PAddressSearchA extends XPresent<AddressSearchActivity> {
}
