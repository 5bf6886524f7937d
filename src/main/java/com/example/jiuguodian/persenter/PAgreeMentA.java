package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.ui.AgreementActivity;

/**
 * 服务协议逻辑
 */
public class PAgreeMentA extends XPresent<AgreementActivity> {
}
