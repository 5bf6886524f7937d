package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.R;

/**
 * 商家入驻 page, opened from the settings: how a shop joins.
 */
public class MerchantJoinActivity extends XActivity {

    @Override
    public void initData(Bundle savedInstanceState) {
        mHelper.getSwipeBackLayout().setEnableGesture(false);//禁止左划返回
        TextView tvTittle = findViewById(R.id.tv_tittle);
        TextView tvContent = findViewById(R.id.tv_content);
        tvTittle.setText("商家入驻");
        tvContent.setText(R.string.merchant_join_text);
        findViewById(R.id.iv_back).setOnClickListener(v -> Router.pop(context));
    }

    @Override
    public Object newP() {
        // No presenter: this page only shows its text.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_text_page;
    }
}
