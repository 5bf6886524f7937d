/*
 * Form for changing the withdrawal password. The title is set in code. Confirming sends the three
 * field texts, exactly as typed, to the presenter. getUpdateWithDrawPawResult handles the reply:
 * on code "200" it shows a success toast with the server message and closes the screen, and
 * otherwise it shows a warning toast with the message and leaves the form open.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.persenter.PUpdatePawA;
import com.vondear.rxtool.view.RxToast;

public class UpdatePawActivity extends XActivity<PUpdatePawA> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.ed_new_paw)
    EditText edNewPaw;
    @BindView(R.id.ed_new_pawed)
    EditText edNewPawed;
    @BindView(R.id.ed_new_re_pawed)
    EditText edNewRePawed;
    @BindView(R.id.but_sure)
    TextView butSure;

    @Override
    public void initData(Bundle savedInstanceState) {
        mHelper.getSwipeBackLayout().setEnableGesture(false);//禁止左划返回
        tvTittle.setText("修改提现密码");
    }

    @Override
    public PUpdatePawA newP() {
        return new PUpdatePawA();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_update_paw;
    }


    @OnClick({R.id.iv_back, R.id.but_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
            case R.id.but_sure:
                // The texts are not trimmed or checked for empty here, so any check happens in the
                // presenter or on the server.
                String trim = edNewPaw.getText().toString();
                String trim1 = edNewPawed.getText().toString();
                String trim2 = edNewRePawed.getText().toString();
                // The order is old, new and confirmation, matching the three fields above.
                getP().getUpdateWithDrawPaw(trim,trim1,trim2);
                break;
        }
    }

    public void getUpdateWithDrawPawResult(AppSuccessBean updataSuccessbean) {
        String suu = updataSuccessbean.getCode();
        String message = updataSuccessbean.getMessage();
        // A null code counts as failure, because the literal is compared first.
        if ("200".equals(suu)){
            RxToast.success(message);
            // The screen is popped only after the success toast has been queued.
            Router.pop(context);
        }else {
            RxToast.warning(message);
        }
    }
}
