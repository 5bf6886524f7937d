/*
 * One screen serves both adding a friend and joining a group. initData picks the title and hint
 * from the isGroup extra, and the add button checks the id field. No request leaves the device: a
 * filled-in id only shows an error toast.
 */
package com.example.jiuguodian.im.menu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.example.jiuguodian.R;
import com.example.jiuguodian.persenter.PAddMoreA;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.vondear.rxtool.view.RxToast;

/**
 * Adds an IM friend, or joins a group when the "isGroup" extra is true: the id and a greeting.
 */
public class AddMoreActivity extends XActivity<PAddMoreA> {

    @BindView(R.id.add_friend_titlebar)
    TitleBarLayout addFriendTitlebar;
    @BindView(R.id.user_id)
    EditText userId;
    @BindView(R.id.add_wording)
    EditText addWording;
    @BindView(R.id.bt_add)
    Button btAdd;

    @Override
    public void initData(Bundle savedInstanceState) {
        mHelper.getSwipeBackLayout().setEnableGesture(false);//禁止左划返回
        // A missing extra defaults to false, which means friend mode.
        boolean isGroup = getIntent().getBooleanExtra("isGroup", false);
        addFriendTitlebar.setTitle(isGroup ? "添加群聊" : "添加好友");
        // The hint also serves as the warning shown when the id is empty.
        userId.setHint(isGroup ? "请输入群ID" : "请输入用户ID");
    }

    @Override
    public PAddMoreA newP() {
        return new PAddMoreA();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_more;
    }

    @OnClick(R.id.bt_add)
    public void onViewClicked(View view) {
        // trim makes an id made only of spaces count as empty.
        if (TextUtils.isEmpty(userId.getText().toString().trim())) {
            RxToast.warning(userId.getHint().toString());
        } else {
            // 没有即时通讯服务器，申请发不出去
            RxToast.error("即时通讯服务未连接，申请未发送");
        }
    }
}
