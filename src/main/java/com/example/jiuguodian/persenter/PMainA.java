/*
 * Binds MainActivity to an XPresent and adds no requests.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.MainActivity;

public class PMainA extends XPresent<MainActivity> {
}
