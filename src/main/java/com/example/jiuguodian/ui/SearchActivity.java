package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.R;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

/**
 * Goods search with no presenter. The text goes into Constant.SEARCH_TEXT and ShopVideoActivity
 * shows the "搜索" video feed for it (MainVideoFragment2 asks api/searchMediaList with it). Back
 * here, the text is cleared so no other feed is filtered by it.
 */
public class SearchActivity extends XActivity {

    private EditText etSearch;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Constant.SEARCH_TEXT = "";
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mHelper.getSwipeBackLayout().setEnableGesture(false);
        etSearch = findViewById(R.id.et_search);
        findViewById(R.id.iv_back).setOnClickListener(v -> Router.pop(context));
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    private void search() {
        String text = etSearch.getText().toString().trim();
        if (RxDataTool.isNullString(text)) {
            RxToast.warning("请输入搜索内容");
            return;
        }
        Constant.SEARCH_TEXT = text;
        // shop "1": the feed's back button returns here
        Router.newIntent(context)
                .putString("storeName", text)
                .putString("name", "搜索")
                .putString("shopId", "")
                .putString("spuId", "")
                .putString("shop", "1")
                .putString("videoSex", SharedPref.getInstance().getString("videoSex", "0"))
                .to(ShopVideoActivity.class)
                .launch();
    }

    @Override
    public Object newP() {
        // There is no presenter, so getP() returns null in this screen.
        return null;
    }
}
