/*
 * Shows a way-finding card whose address comes from the "kaAddress" extra. The "问路卡：" label is
 * removed from the address before it is displayed. The back icon and the return button both close
 * the screen, and swipe-back is turned off.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.R;
import com.example.jiuguodian.persenter.PAskTheWayKaA;
import com.vondear.rxtool.RxDataTool;

public class AskTheWayKaActivity extends XActivity<PAskTheWayKaA> {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.ka_address)
    TextView kaAddress;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTittle.setText("问路卡");
        mHelper.getSwipeBackLayout().setEnableGesture(false);
        String address = getIntent().getStringExtra("kaAddress");
        // When RxDataTool treats the extra as a null string, the text view keeps its layout text.
        if (!RxDataTool.isNullString(address)) {
            // Removes every occurrence of the label, so "问路卡：X" becomes "X".
            address = address.replace("问路卡：", "");
            kaAddress.setText(address);
        }
        // The return button is wired here with findViewById, not through the binding, so unbind
        // does not clear its listener.
        Button btn_return = findViewById(R.id.btn_return);
        btn_return.setOnClickListener(view -> {
            Router.pop(context);
        });
    }

    @Override
    public PAskTheWayKaA newP() {
        return new PAskTheWayKaA();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ask_the_way_ka;
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
        }
    }
}
