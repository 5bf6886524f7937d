/*
 * Shows the IM conversation list with a "消息" title. Tapping a conversation opens ChatActivity with
 * the conversation id under Constant.CHAT_INFO. The tv_more view toggles one pop-up Menu of the
 * conversation type. There is no presenter, so nothing here calls getP.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.R;
import com.example.jiuguodian.im.chat.ChatActivity;
import com.example.jiuguodian.im.menu.Menu;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;

/**
 * Raw XActivity with no presenter: the IM conversation list, opened after TUIKit.login. A tapped
 * conversation opens ChatActivity; the "+" in the title bar shows the IM pop menu.
 */
public class ConversationActivity extends XActivity {

    /**
     * These ButterKnife fields are filled from the layout. initData uses tvTittle and
     * conversationList, so they must already be bound when it runs.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.conversation_list)
    ConversationListLayout conversationList;

    @Override
    public void initData(Bundle savedInstanceState) {
        mHelper.getSwipeBackLayout().setEnableGesture(false);//禁止左划返回
        tvTittle.setText("消息");
        conversationList.setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String conversationId) {
                // Only the conversation id is passed on; ChatActivity receives it under the key
                // Constant.CHAT_INFO.
                Router.newIntent(context).putString(Constant.CHAT_INFO, conversationId).to(ChatActivity.class).launch();
            }
        });
        View tvMore = findViewById(R.id.tv_more);
        // The Menu is created once, anchored to tv_more, and reused, so isShowing reflects the
        // same pop-up on every tap.
        final Menu menu = new Menu(this, tvMore, Menu.MENU_TYPE_CONVERSATION);
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the menu: it hides the menu when it is shown and shows it when it
                // is hidden.
                if (menu.isShowing()) {
                    menu.hide();
                } else {
                    menu.show();
                }
            }
        });
    }

    @Override
    public Object newP() {
        // Returns a null presenter, so getP must not be used in this activity.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_conversation;
    }

    /**
     * Back is wired through ButterKnife's OnClick on iv_back instead of a listener set in
     * initData.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        Router.pop(context);
    }
}
