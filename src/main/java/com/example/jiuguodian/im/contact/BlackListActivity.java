/*
 * initData turns off the swipe-back gesture and gives the bar a fixed title. The layout supplies
 * the list, and newP hands a PBlackListA presenter to the XActivity base.
 */
package com.example.jiuguodian.im.contact;

import android.os.Bundle;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.example.jiuguodian.R;
import com.example.jiuguodian.persenter.PBlackListA;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;

/**
 * The IM blacklist: the blocked contacts in TUIKit's contact list.
 */
public class BlackListActivity extends XActivity<PBlackListA> {

    @Override
    public void initData(Bundle savedInstanceState) {
        mHelper.getSwipeBackLayout().setEnableGesture(false);//禁止左划返回
        TitleBarLayout blackListTitle = findViewById(R.id.black_list_title);
        blackListTitle.setTitle("黑名单");
    }

    @Override
    public PBlackListA newP() {
        return new PBlackListA();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_black_list;
    }
}
