package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.R;

/**
 * A page that only shows a title and a text (activity_text_page), with back at the top: the agreement,
 * the privacy policy, about us, merchant join.
 */
public abstract class TextPageActivity<P extends XPresent> extends XActivity<P> {

    private final String title;
    private final int text;

    protected TextPageActivity(String title, int text) {
        this.title = title;
        this.text = text;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mHelper.getSwipeBackLayout().setEnableGesture(false);//禁止左划返回
        TextView tvTittle = findViewById(R.id.tv_tittle);
        TextView tvContent = findViewById(R.id.tv_content);
        tvTittle.setText(title);
        tvContent.setText(text);
        findViewById(R.id.iv_back).setOnClickListener(v -> Router.pop(context));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_text_page;
    }
}
