package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.R;

/**
 * 用户协议 page: the 《用户协议》 link of the launch popup and of the "my" page opens it.
 */
public class PopAgreenmentActivity extends XActivity {

    @Override
    public void initData(Bundle savedInstanceState) {
        mHelper.getSwipeBackLayout().setEnableGesture(false);//禁止左划返回
        TextView tvTittle = findViewById(R.id.tv_tittle);
        TextView tvContent = findViewById(R.id.tv_content);
        tvTittle.setText("用户协议");
        tvContent.setText(R.string.user_agreement_text);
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
