package com.example.jiuguodian.im.menu;

import android.os.Bundle;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.example.jiuguodian.R;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactListView;

/**
 * Raw XActivity with no presenter: picks a contact from TUIKit's contact list to start a one-to-one chat.
 */
public class StartC2CChatActivity extends XActivity {

    @BindView(R.id.start_c2c_chat_title)
    TitleBarLayout startC2cChatTitle;
    @BindView(R.id.contact_list_view)
    ContactListView contactListView;

    @Override
    public void initData(Bundle savedInstanceState) {
        mHelper.getSwipeBackLayout().setEnableGesture(false);//禁止左划返回
        startC2cChatTitle.setTitle("发起会话");
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_start_c2c_chat;
    }
}
