// Stand-in for TUIKit's PopActionClickListener (not served here): a tap on a pop-up menu action.
package com.tencent.qcloud.tim.uikit.component.action;

public interface PopActionClickListener {
    void onActionClick(int position, Object data);
}
