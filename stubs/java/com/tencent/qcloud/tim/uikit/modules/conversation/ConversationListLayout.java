// Stand-in for TUIKit's ConversationListLayout (no IM server here, so it holds no conversations): an empty list with a short note.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

public class ConversationListLayout extends FrameLayout {
    /** A tap on a conversation: its row, position and id. */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, String conversationId);
    }

    private final ListView mList;

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mList = new ListView(context);
        TextView empty = new TextView(context);
        empty.setText("暂无会话");
        empty.setGravity(Gravity.CENTER);
        addView(mList);
        addView(empty);
        mList.setEmptyView(empty);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemClick(view, position, String.valueOf(parent.getItemAtPosition(position)));
            }
        });
    }
}
