/*
 * Shows the settings screen. Each row click opens a separate screen through Router. The
 * exit-account button opens a confirmation dialog; confirming it overwrites the stored session
 * values (token, phone, nickname, avatar, user id and signature) with empty strings and closes the
 * screen. initData sets the title, turns off the swipe-back gesture and builds that dialog once,
 * so the dialog exists before any click reaches onViewClicked. The annotated view fields and the
 * click handler are wired up by SettingActivity_ViewBinding.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.R;
import com.example.jiuguodian.persenter.PSettingA;
import com.example.jiuguodian.utils.Logger;
import com.example.jiuguodian.utils.dialog.BottomExitDialog;
import com.example.jiuguodian.utils.dialog.CenterEditResetUserName;

public class SettingActivity extends XActivity<PSettingA>{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.ll_my_address)
    LinearLayout llMyAddress;
    @BindView(R.id.ll_my_payPaw)
    LinearLayout llMyPayPaw;
    @BindView(R.id.ll_problem_feedback)
    LinearLayout llProblemFeedback;
    @BindView(R.id.ll_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.ll_merchant_join)
    LinearLayout llMerchantJoin;
    @BindView(R.id.exit_account)
    TextView exitAccount;

    /**
     * Built in initBottomExit and reused. onViewClicked calls show() on it with no null check, so
     * initBottomExit must have run before the exit button can be tapped.
     */
    private BottomExitDialog bottomExitDialog;
    private EditText editText;
    private CenterEditResetUserName rxDialogEditSureCancel;
    private TextView sureView;
    private TextView titleView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        tvTittle.setText("设置");
        // Turns off swipe-to-go-back, so the screen is left through the back icon rather than a
        // swipe gesture.
        mHelper.getSwipeBackLayout().setEnableGesture(false);
        // Must run during initData, because the exit-account branch of onViewClicked expects the
        // dialog to exist already.
        initBottomExit();
    }

    private void initBottomExit() {
        // The null guard keeps a repeated call from building a second dialog with its own
        // listeners.
        if (bottomExitDialog == null) {
            bottomExitDialog =  new BottomExitDialog(context);
            bottomExitDialog.getContentView().setText("是否退出登录？");
            bottomExitDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only closes the dialog and leaves every stored value untouched.
                    bottomExitDialog.cancel();
                }
            });
            bottomExitDialog.getSureView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logout overwrites each session key with an empty string instead of removing
                    // it. ShareMakeMoneyActivity reads token with an empty-string default, so it
                    // sees the same result either way.
                    SharedPref.getInstance().putString("token", "");
                    Logger.d("RTQ_LOG TOKEN = %s", "");
                    SharedPref.getInstance().putString("phone", "");
                    SharedPref.getInstance().putString("nickName", "");
                    SharedPref.getInstance().putString("headPortrait", "");

                    SharedPref.getInstance().putString("userId", "");
                    SharedPref.getInstance().putString("userSig", "");

                    // The dialog is dismissed before finish so that its window is not left
                    // attached to an activity that is finishing.
                    bottomExitDialog.dismiss();
                    finish();
                }
            });
        }
    }

    @Override
    public PSettingA newP() {
        return new PSettingA();
    }


    /**
     * One handler serves all seven bound clicks and picks the branch by view id. For example,
     * tapping ll_about_us matches R.id.ll_about_us and launches AboutUsActivity.
     */
    @OnClick({R.id.iv_back, R.id.ll_my_address, R.id.ll_my_payPaw, R.id.ll_problem_feedback, R.id.ll_about_us, R.id.ll_merchant_join, R.id.exit_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Router.pop closes this screen and returns to the previous one.
                Router.pop(context);
                break;
            case R.id.ll_my_address:
                Router.newIntent(context).to(AddressListActivity.class).launch();
                break;
            case R.id.ll_my_payPaw:
                Router.newIntent(context).to(UpdatePawActivity.class).launch();
                break;
            case R.id.ll_problem_feedback:
                Router.newIntent(context).to(ProblemFeedBackActivity.class).launch();
                break;
            case R.id.ll_about_us:
                Router.newIntent(context).to(AboutUsActivity.class).launch();
                break;
            case R.id.ll_merchant_join:
                Router.newIntent(context).to(MerchantJoinActivity.class).launch();
                break;
            case R.id.exit_account:
                // This only shows the confirmation. The session values are cleared by the
                // sure-button listener set in initBottomExit.
                bottomExitDialog.show();
                break;
        }
    }


}
