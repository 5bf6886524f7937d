package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.R;
import com.example.jiuguodian.persenter.PClothingDetailsA;

/**
 * 服装详情. Its presenter sends no request and nothing hands it a goods, so it shows its title and
 * an empty note.
 */
public class ClothingDetailsActivity extends XActivity<PClothingDetailsA> {

    @Override
    public void initData(Bundle savedInstanceState) {
        mHelper.getSwipeBackLayout().setEnableGesture(false);//禁止左划返回
        TextView tvTittle = findViewById(R.id.tv_tittle);
        TextView tvContent = findViewById(R.id.tv_content);
        tvTittle.setText("服装详情");
        tvContent.setText("暂无商品详情");
        findViewById(R.id.iv_back).setOnClickListener(v -> Router.pop(context));
    }

    @Override
    public PClothingDetailsA newP() {
        return new PClothingDetailsA();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_text_page;
    }
}
