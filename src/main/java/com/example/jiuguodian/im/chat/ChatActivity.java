package com.example.jiuguodian.im.chat;

import android.os.Bundle;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.R;
import com.example.jiuguodian.persenter.PChatA;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;

/**
 * One IM conversation, named by the Constant.CHAT_INFO extra. There is no IM server here, so it
 * holds no messages.
 */
public class ChatActivity extends XActivity<PChatA> {

    @Override
    public void initData(Bundle savedInstanceState) {
        mHelper.getSwipeBackLayout().setEnableGesture(false);//禁止左划返回
        TitleBarLayout chatTitle = findViewById(R.id.chat_title);
        chatTitle.setTitle(getIntent().getStringExtra(Constant.CHAT_INFO));
    }

    @Override
    public PChatA newP() {
        return new PChatA();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }
}
