/*
 * Presenter bound to AskTheWayKaActivity; it adds nothing to XPresent.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.ui.AskTheWayKaActivity;

public class PAskTheWayKaA extends XPresent<AskTheWayKaActivity> {
}
