package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.R;
import com.example.jiuguodian.persenter.PAboutUsA;

/**
 * 关于我们 page, opened from the settings.
 */
public class AboutUsActivity extends XActivity<PAboutUsA> {

    @Override
    public void initData(Bundle savedInstanceState) {
        mHelper.getSwipeBackLayout().setEnableGesture(false);//禁止左划返回
        TextView tvTittle = findViewById(R.id.tv_tittle);
        TextView tvContent = findViewById(R.id.tv_content);
        tvTittle.setText("关于我们");
        tvContent.setText(R.string.about_us_text);
        findViewById(R.id.iv_back).setOnClickListener(v -> Router.pop(context));
    }

    @Override
    public PAboutUsA newP() {
        return new PAboutUsA();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_text_page;
    }
}
