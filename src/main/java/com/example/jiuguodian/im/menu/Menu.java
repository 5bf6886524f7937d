/*
 * Builds a pop-up action menu and shows it near the top right of a parent view. The constructor
 * fixes the action list once from the menu type. The contact type gets two "add" entries. Any
 * other type gets three group-creation entries, and the conversation type gets a start-chat entry
 * in front of them. Each show creates a fresh PopupWindow, dims the activity window while it is
 * open, and restores it on dismiss. All entries share one click listener. It picks the activity to
 * launch by comparing the action's name, then dismisses the window.
 */
package com.example.jiuguodian.im.menu;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.example.jiuguodian.MyApplication;
import com.example.jiuguodian.R;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAdapter;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class Menu {

    public static final int MENU_TYPE_CONTACT = 1;
    public static final int MENU_TYPE_CONVERSATION = 2;

    private Activity mActivity;
    private View mAttachView;
    private PopupWindow mMenuWindow;
    private ListView mMenuList;
    private PopMenuAdapter mMenuAdapter;
    /**
     * Filled only by initActions. The adapter shows this same list, so adapter positions index it
     * directly.
     */
    private List<PopMenuAction> mActions = new ArrayList<>();

    public Menu(Activity activity, View parent, int mType) {
        mActivity = activity;
        mAttachView = parent;
        initActions(mType);
    }

    /**
     * Trace: type 2 gives four actions (one for StartC2CChatActivity, three for
     * StartGroupChatActivity). Type 1 gives two actions for AddMoreActivity. Any other value, such
     * as 0, gives only the three group-creation actions.
     */
    private void initActions(int menuType) {
        PopActionClickListener listener = new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                PopMenuAction action = (PopMenuAction) data;
                if (TextUtils.equals(action.getActionName(), "添加好友")) {
                    Intent intent = new Intent(MyApplication.getContext(), AddMoreActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Both "add" actions open AddMoreActivity and differ only in this boolean,
                    // false here and true in the next branch.
                    intent.putExtra("isGroup", false);
                    mActivity.startActivity(intent);
                }
                if (TextUtils.equals(action.getActionName(), "添加群聊")) {
                    Intent intent = new Intent(MyApplication.getContext(), AddMoreActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("isGroup", true);
                    mActivity.startActivity(intent);
                }

                if (TextUtils.equals(action.getActionName(), "发起会话")) {
                    Intent intent = new Intent(MyApplication.getContext(), StartC2CChatActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mActivity.startActivity(intent);
                }

                if (TextUtils.equals(action.getActionName(), "创建讨论组")) {
                    Intent intent = new Intent(MyApplication.getContext(), StartGroupChatActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The three group-creation actions share StartGroupChatActivity and are told
                    // apart by type 0, 1 and 2.
                    intent.putExtra("type", 0);
                    mActivity.startActivity(intent);
                }
                if (TextUtils.equals(action.getActionName(), "创建群聊")) {
                    Intent intent = new Intent(MyApplication.getContext(), StartGroupChatActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("type", 1);
                    mActivity.startActivity(intent);
                }
                if (TextUtils.equals(action.getActionName(), "创建聊天室")) {
                    Intent intent = new Intent(MyApplication.getContext(), StartGroupChatActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("type", 2);
                    mActivity.startActivity(intent);
                }
                // mMenuWindow is set here because clicks only arrive from the window that show
                // created.
                mMenuWindow.dismiss();
            }
        };

        List<PopMenuAction> list = new ArrayList<>();
        // This object is added to the list only for the conversation type; for other types it is
        // discarded.
        PopMenuAction action = new PopMenuAction();

        if (menuType == MENU_TYPE_CONVERSATION) {
            action.setActionName("发起会话");
            action.setActionClickListener(listener);
            action.setIconResId(R.mipmap.create_c2c);
            list.add(action);
        }

        if (menuType == MENU_TYPE_CONTACT) {
            PopMenuAction actionFriend = new PopMenuAction();
            actionFriend.setActionName("添加好友");
            actionFriend.setIconResId(R.drawable.group_new_friend);
            actionFriend.setActionClickListener(listener);
            list.add(actionFriend);

            PopMenuAction actionGroup = new PopMenuAction();
            actionGroup.setActionName("添加群聊");
            actionGroup.setIconResId(R.mipmap.ic_contact_join_group);
            actionGroup.setActionClickListener(listener);
            list.add(actionGroup);
        }

        // Returning early keeps the group-creation entries below out of the contact menu.
        if (menuType == MENU_TYPE_CONTACT) {
            mActions.clear();
            mActions.addAll(list);

            return;
        }

        PopMenuAction actionGroup = new PopMenuAction();
        actionGroup.setActionName("创建讨论组");
        actionGroup.setIconResId(R.drawable.group_icon);
        actionGroup.setActionClickListener(listener);
        list.add(actionGroup);

        PopMenuAction actionGroupTwo = new PopMenuAction();
        actionGroupTwo.setActionName("创建群聊");
        actionGroupTwo.setIconResId(R.drawable.group_icon);
        actionGroupTwo.setActionClickListener(listener);
        list.add(actionGroupTwo);

        PopMenuAction actionGroupThree = new PopMenuAction();
        actionGroupThree.setActionName("创建聊天室");
        actionGroupThree.setIconResId(R.drawable.group_icon);
        actionGroupThree.setActionClickListener(listener);
        list.add(actionGroupThree);


        mActions.clear();
        mActions.addAll(list);
    }

    /**
     * Reports false before the first show, since the window is created lazily there.
     */
    public boolean isShowing() {
        if (mMenuWindow == null) {
            return false;
        }
        return mMenuWindow.isShowing();
    }

    /**
     * Requires a prior show, because mMenuWindow is only assigned in show.
     */
    public void hide() {
        mMenuWindow.dismiss();
    }

    public void show() {
        // With no actions, no window is created and nothing is dimmed.
        if (mActions == null || mActions.size() == 0) {
            return;
        }

        // A new window and adapter are built on every call, replacing references to any earlier
        // ones.
        mMenuWindow = new PopupWindow(mActivity);
        mMenuAdapter = new PopMenuAdapter();
        mMenuAdapter.setDataSource(mActions);

        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.conversation_pop_menu, null);
        mMenuWindow.setContentView(contentView);
        mMenuList = contentView.findViewById(R.id.conversation_pop_list);
        mMenuList.setAdapter(mMenuAdapter);

        mMenuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                PopMenuAction action = (PopMenuAction) mMenuAdapter.getItem(i);
                if (action != null && action.getActionClickListener() != null) {
                    // mActions.get(i) is the same object the adapter returned, because the
                    // adapter's data source is mActions.
                    action.getActionClickListener().onActionClick(i, mActions.get(i));
                }
            }
        });

        // The window is 160dp wide and placed 15dp in from the right and 80dp down from the top of
        // the anchor's window.
        mMenuWindow.setWidth(ScreenUtil.getPxByDp(160));
        mMenuWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        mMenuWindow.setBackgroundDrawable(mActivity.getResources().getDrawable(R.mipmap.top_pop));
        mMenuWindow.setFocusable(true);
        mMenuWindow.setTouchable(true);
        // Outside touches dismiss the window, which runs the dismiss listener below and undoes the
        // dimming.
        mMenuWindow.setOutsideTouchable(true);
        // Halving the activity window's alpha gives the dimmed backdrop; the dismiss listener
        // resets it to 1.0.
        backgroundAlpha(0.5f);
        mMenuWindow.showAtLocation(mAttachView, Gravity.RIGHT | Gravity.TOP, ScreenUtil.getPxByDp(15), ScreenUtil.getPxByDp(80));
        mMenuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });

    }

    /**
     * Changes the alpha of the whole activity window, not just a content view, and applies it
     * through setAttributes.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
