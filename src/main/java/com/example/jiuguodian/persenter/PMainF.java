/*
 * Binds MainFragment to an XPresent and adds no requests.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.fragment.MainFragment;

public class PMainF extends XPresent<MainFragment> {
}
