/*
 * Shows the self-pickup QR code for an order by having Glide load an image directly from the
 * server's getOrderQRCode endpoint. The request is signed through Constant.addSign, and the
 * timestamp, nonce and sign it returns are placed in the query string next to the order id.
 * getPickCodeResult reads a response body without using its contents.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.example.jiuguodian.Constant;
import com.example.jiuguodian.R;
import com.example.jiuguodian.persenter.PPickCodeA;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 自提二维码
 */
public class PickCodeActivity extends XActivity<PPickCodeA> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.code_img)
    ImageView codeImg;


    @Override
    public void initData(Bundle savedInstanceState) {
        //禁止图形手势
        mHelper.getSwipeBackLayout().setEnableGesture(false);
        tvTittle.setText("自提二维码");
        String orderId = getIntent().getStringExtra("orderId");
        // Signs an empty parameter map, so the orderId appended below is not among the inputs the
        // signing call receives.
        Map<String, String> selfData = Constant.addSign(new HashMap<>());
        String timestamp = selfData.get("timestamp");
        String nonce = selfData.get("nonce");
        String sign = selfData.get("sign");
        // server_url is used directly as the prefix, so it must end with a slash for the "api/..."
        // path to join correctly.
        Glide.with(context)
                .load(getString(R.string.server_url) + "api/getOrderQRCode?" +
                        "timestamp="+timestamp+"&" +
                        "nonce="+nonce+"&" +
                        "sign="+sign+"&" +
                        "orderId="+orderId)
                .into(codeImg);
    }

    @Override
    public PPickCodeA newP() {
        return new PPickCodeA();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick_code;
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
        }
    }

    public void getPickCodeResult(ResponseBody bodyBean) {
        try {
            // string() reads the whole body, but the text is not kept. A read failure is only
            // printed.
            bodyBean.string();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
