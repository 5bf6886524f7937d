package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.R;
import com.example.jiuguodian.persenter.PAgreeMentA;

/**
 * 隐私政策 page: the 《隐私政策》 link of the launch popup and of the "my" page opens it.
 */
public class AgreementActivity extends XActivity<PAgreeMentA> {

    @Override
    public void initData(Bundle savedInstanceState) {
        mHelper.getSwipeBackLayout().setEnableGesture(false);//禁止左划返回
        TextView tvTittle = findViewById(R.id.tv_tittle);
        TextView tvContent = findViewById(R.id.tv_content);
        tvTittle.setText("隐私政策");
        tvContent.setText(R.string.privacy_policy_text);
        findViewById(R.id.iv_back).setOnClickListener(v -> Router.pop(context));
    }

    @Override
    public PAgreeMentA newP() {
        return new PAgreeMentA();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_text_page;
    }
}
