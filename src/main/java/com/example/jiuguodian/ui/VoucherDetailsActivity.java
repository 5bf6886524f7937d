/*
 * Shows one voucher. initData reads the voucherId extra and asks the presenter for its details,
 * and the presenter hands the reply back through getVoucherListDetailsResult. That callback
 * decodes two Base64 images: the one from getQrCode goes into ewBg and the one from getEan13 into
 * tiaoBg. It then fills in the price, expiry and coupon-code text. Only the back icon is
 * clickable, and it pops the screen.
 */
package com.example.jiuguodian.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.MyVoucherListDetailsBean;
import com.example.jiuguodian.persenter.PVoucherDetailsA;
import com.example.jiuguodian.utils.Logger;
import com.vondear.rxtool.RxEncodeTool;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 代金券详情
 */
public class VoucherDetailsActivity extends XActivity<PVoucherDetailsA> {
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tiao_bg)
    ImageView tiaoBg;
    @BindView(R.id.ew_bg)
    ImageView ewBg;
    @BindView(R.id.voucher_id)
    TextView voucherId;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.count)
    TextView count;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Turns off the swipe-to-close gesture for this screen.
        mHelper.getSwipeBackLayout().setEnableGesture(false);
        tvTittle.setText("代金券");
        // Passed to the presenter as read, with no check for a missing extra.
        String voucherId = getIntent().getStringExtra("voucherId");
        getP().getVoucherDetails(voucherId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_voucher_details;
    }

    @Override
    public PVoucherDetailsA newP() {
        return new PVoucherDetailsA();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
        }
    }

    /**
     * Acts only when the code is the string "200"; any other code leaves every view as the layout
     * set it.
     */
    public void getVoucherListDetailsResult(MyVoucherListDetailsBean bean) {
        if ("200".equals(bean.getCode())) {
            Logger.d("代金券 qrCodeByte = %s", bean.getQrCode());
            // The field holds Base64 text whose decoded bytes are an image file that BitmapFactory
            // turns into a Bitmap.
            byte[] bitmapArray = RxEncodeTool.base64Decode(bean.getQrCode());
            //二进制转化为图片
            try {
                InputStream sbs = new ByteArrayInputStream(bitmapArray);
                // decodeStream returns null for bytes it cannot read as an image, and
                // setImageBitmap(null) then shows no image instead of failing.
                Bitmap bitmap = BitmapFactory.decodeStream(sbs);
                ewBg.setImageBitmap(bitmap);
                sbs.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            byte[] bitmapArray2 = RxEncodeTool.base64Decode(bean.getEan13());
            //二进制转化为图片
            try {
                InputStream sbs = new ByteArrayInputStream(bitmapArray2);
                Bitmap bitmap = BitmapFactory.decodeStream(sbs);
                tiaoBg.setImageBitmap(bitmap);
                sbs.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Assumes getMbCoupon is non-null whenever the code is 200.
            MyVoucherListDetailsBean.MbCouponBean mbCoupon = bean.getMbCoupon();
            // The price is followed by 元, so a couponPrice of 50 shows "50元". The time line reads
            // "可用 | X到期", where X is getUseTime's text.
            count.setText(mbCoupon.getCouponPrice() + "元");
            time.setText("可用 | " + mbCoupon.getUseTime() + "到期");
            voucherId.setText("券号：" + mbCoupon.getCouponCode());

            Logger.d("代金券 mbCoupon = %s", mbCoupon.getCouponPrice());
            Logger.d("代金券 time = %s", mbCoupon.getUseTime());
            Logger.d("代金券 voucherId = %s", mbCoupon.getCouponCode());
        }
    }
}
