/*
 * Shows the change-withdrawal screen with a presenter from PWithDrawChangeA. The title is set in
 * code when the screen starts. The back view pops this screen. The add_bank row opens
 * AddBankActivity. Clicks reach onViewClicked, which chooses the action by view id.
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

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.R;
import com.example.jiuguodian.persenter.PWithDrawChangeA;

public class WithDrawChangeActivity extends XActivity<PWithDrawChangeA> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.add_bank)
    LinearLayout addBank;
    @BindView(R.id.ed_input_money)
    EditText edInputMoney;
    @BindView(R.id.but_withDraw)
    TextView butWithDraw;

    @Override
    public void initData(Bundle savedInstanceState) {
        mHelper.getSwipeBackLayout().setEnableGesture(false);  //禁止手势
        // The title text is set here in code.
        tvTittle.setText("零钱提现");
    }

    @Override
    public PWithDrawChangeA newP() {
        return new PWithDrawChangeA();
    }


    @OnClick({R.id.iv_back, R.id.add_bank, R.id.but_withDraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
            case R.id.add_bank:
                // AddBankActivity is launched with no extras.
                Router.newIntent(context).to(AddBankActivity.class).launch();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_with_draw_change;
    }
}
