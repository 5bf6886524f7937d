package com.example.jiuguodian.im.menu;

import android.os.Bundle;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.example.jiuguodian.R;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;

/**
 * Raw XActivity with no presenter: picks contacts for a new group. The "type" extra from Menu
 * names the kind: 0 discussion group, 1 group chat, 2 chat room.
 */
public class StartGroupChatActivity extends XActivity {
    private static final String[] TITLES = {"创建讨论组", "创建群聊", "创建聊天室"};

    @Override
    public void initData(Bundle savedInstanceState) {
        mHelper.getSwipeBackLayout().setEnableGesture(false);//禁止左划返回
        int type = getIntent().getIntExtra("type", 0);
        TitleBarLayout startGroupChatTitle = findViewById(R.id.start_group_chat_title);
        startGroupChatTitle.setTitle(TITLES[type]);
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_start_group_chat;
    }
}
