/*
 * Binds PayVoucherActivity to an XPresent and adds no requests.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.ui.PayVoucherActivity;

public class PPayVoucherA extends XPresent<PayVoucherActivity> {
}
