// Stand-in for TUIKit's ContactListView (no IM server here, so it holds no contacts): an empty list with a short note.
package com.tencent.qcloud.tim.uikit.modules.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

public class ContactListView extends FrameLayout {
    public ContactListView(Context context) {
        this(context, null);
    }

    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ListView list = new ListView(context);
        TextView empty = new TextView(context);
        empty.setText("暂无联系人");
        empty.setGravity(Gravity.CENTER);
        addView(list);
        addView(empty);
        list.setEmptyView(empty);
    }
}
