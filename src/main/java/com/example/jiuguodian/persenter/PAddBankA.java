/*
 * Presenter bound to AddBankActivity; it adds nothing to XPresent.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.ui.AddBankActivity;

public class PAddBankA extends XPresent<AddBankActivity> {
}
