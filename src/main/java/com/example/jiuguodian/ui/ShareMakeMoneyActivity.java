/*
 * Shows the share-to-earn screen with a back icon and a shop button. The shop button's destination
 * depends on whether a login token is stored: without one it opens LoginActivity, with one it
 * opens MyWalletActivity.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.R;
import com.example.jiuguodian.persenter.PShareMakeMoneyA;
import com.vondear.rxtool.RxDataTool;

public class ShareMakeMoneyActivity extends XActivity<PShareMakeMoneyA>{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_make_money;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTittle.setText("分享挣钱");
        mHelper.getSwipeBackLayout().setEnableGesture(false);

        // The token is read once and captured by the lambda below. The button therefore acts on
        // the login state from when the screen was initialised, not from when it is tapped.
        String token = SharedPref.getInstance().getString("token", "");

        // btn_shop is looked up directly instead of through an annotation, so the binding class
        // has no entry for it.
        ImageView btnShop = findViewById(R.id.btn_shop);
        btnShop.setOnClickListener(view -> {
            // Not logged in: go to login first, otherwise open the wallet
            if (RxDataTool.isNullString(token)) {
                Router.newIntent(context).to(LoginActivity.class).launch();
            } else {
                Router.newIntent(context).to(MyWalletActivity.class).launch();
            }

        });
    }

    @Override
    public PShareMakeMoneyA newP() {
        return new PShareMakeMoneyA();
    }

    /**
     * Only iv_back is bound to this handler; the default branch does nothing for any other id.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
            default:
        }
    }
}
