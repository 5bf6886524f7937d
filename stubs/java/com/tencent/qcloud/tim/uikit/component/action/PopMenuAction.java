// Stand-in for TUIKit's PopMenuAction (not served here): one entry of a pop-up menu, an icon and a name.
package com.tencent.qcloud.tim.uikit.component.action;

public class PopMenuAction {
    private String mActionName;
    int iconResId;
    private PopActionClickListener mActionClickListener;

    public void setActionName(String actionName) {
        mActionName = actionName;
    }

    public String getActionName() {
        return mActionName;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setActionClickListener(PopActionClickListener actionClickListener) {
        mActionClickListener = actionClickListener;
    }

    public PopActionClickListener getActionClickListener() {
        return mActionClickListener;
    }
}
