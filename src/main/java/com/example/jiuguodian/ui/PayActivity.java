/*
 * Lets the user pay for an order or a voucher with Alipay or WeChat Pay. initData reads an order
 * id and a type code from the launching intent, and the two check icons switch PAYTYPE. The pay
 * button then asks the PPayA presenter for a payment order. The result methods take the server's
 * response beans, copy their parameters into fields, and then start the matching SDK call through
 * doZFPay or doWXPay, which read those fields directly. Their success and error callbacks show a
 * toast and then open the order list or, for a successful Alipay voucher payment, the main screen.
 */
package com.example.jiuguodian.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.MainActivity;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.PayZFBOrderBean;
import com.example.jiuguodian.bean.WXBean;
import com.example.jiuguodian.pay.MyAliPayTool;
import com.example.jiuguodian.persenter.PPayA;
import com.example.jiuguodian.utils.Logger;
import com.vondear.rxfeature.module.alipay.AliPayModel;
import com.vondear.rxfeature.module.wechat.pay.WechatPayTools;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.interfaces.OnSuccessAndErrorListener;
import com.vondear.rxtool.view.RxToast;

public class PayActivity extends XActivity<PPayA> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.bt_pay)
    TextView btPay;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.iv_cb_wx)
    ImageView ivCbWx;
    @BindView(R.id.layout_wx)
    RelativeLayout layoutWx;
    @BindView(R.id.view_split)
    View viewSplit;
    @BindView(R.id.iv_zfb)
    ImageView ivZfb;
    @BindView(R.id.iv_cb_zfb)
    ImageView ivCbZfb;
    @BindView(R.id.layout_zfb)
    RelativeLayout layoutZfb;

    // 微信支付
    String appid;
    /**
     * Together with appid, these WeChat parameters are all set by getPayOrderWXResult and then
     * read by doWXPay.
     */
    String partnerid;
    String prepayid;
    String noncestr;
    String sign;
    String timestamp;
    private final static String WX_PRIVATE = ""; //微信私钥
    /**
     * amont is the raw amount from the response. formatAmont is its formatted text, and doZFPay
     * sends it as the order amount.
     */
    private String amont;
    private String formatAmont;
    private String notifyUrl;
    /**
     * These Alipay parameters are filled from the response in getPayOrderZFBResult and passed on
     * to MyAliPayTool.aliPay by doZFPay.
     */
    private String RSA_PRIVATE;
    private String payOrderNo;
    private String aliPayString;
    //应用id
    private String APP_ID;
    private String orderId;
    /**
     * "J" selects the order flow and "V" the voucher flow. Any other non-null value makes the pay
     * button do nothing.
     */
    private String type;
    /**
     * Alipay is the starting choice. The check icons switch this value between "zfb" and "wx".
     */
    private String PAYTYPE = "zfb";

    @Override
    public void initData(Bundle savedInstanceState) {
        //禁止图形手势
        mHelper.getSwipeBackLayout().setEnableGesture(false);
        tvTittle.setText("支付方式");
        // Both extras are read without defaults, so the launcher must supply them. A missing type
        // is null, and the equals calls made when the pay button is tapped would then throw.
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getStringExtra("type");
    }

    @Override
    public PPayA newP() {
        return new PPayA();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @OnClick({R.id.iv_back,
            R.id.bt_pay,
            R.id.iv_cb_wx,
            R.id.iv_cb_zfb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(PayActivity.this);
                break;
            case R.id.bt_pay:
                // Any PAYTYPE other than "zfb" takes the WeChat branch. Both types send the same
                // WeChat request with "1", while Alipay sends "2" and uses a voucher-specific call
                // for "V".
                if(type.equals("J")){
                    if ("zfb".equals(PAYTYPE)) {
                        getP().getGoZFBPay(orderId, "2");
                    } else {
                        getP().getGoWXPay(orderId, "1");
                    }
                }else if(type.equals("V")){
                    //代金券
                    if ("zfb".equals(PAYTYPE)) {
                        getP().getGoZFBVoucherPay(orderId, "2");
                    } else {
                        getP().getGoWXPay(orderId, "1");
                    }
                }
                break;
            case R.id.iv_cb_wx:
                // Only the stored choice and the icons change here. No request is sent until the
                // pay button is tapped.
                PAYTYPE = "wx";
                ivCbWx.setImageResource(R.mipmap.iv_pay_select);
                ivCbZfb.setImageResource(R.mipmap.iv_pay_unselect);
                break;
            case R.id.iv_cb_zfb:
                PAYTYPE = "zfb";
                ivCbWx.setImageResource(R.mipmap.iv_pay_unselect);
                ivCbZfb.setImageResource(R.mipmap.iv_pay_select);
                break;
        }
    }

    public void getPayOrderZFBResult(PayZFBOrderBean payAliPayBean) {
        // Only code "200" proceeds. Any other code, for example "500", toasts the server message
        // and leaves every payment field unchanged.
        if ("200".equals(payAliPayBean.getCode())) {
            APP_ID = payAliPayBean.getApp_id();
            notifyUrl = payAliPayBean.getNotify_url();
            payOrderNo = payAliPayBean.getSettlementId();
            RSA_PRIVATE = payAliPayBean.getPrivateKey();
            amont = payAliPayBean.getAmount();
            // Appending "" turns a null amount into the text "null" rather than passing null to
            // the formatter.
            formatAmont = RxDataTool.format2Decimals(amont + "");
            aliPayString = payAliPayBean.getAliPayString();
            // Runs only after every Alipay field above is set, because doZFPay reads them
            // directly.
            doZFPay();
        } else {
            RxToast.showToast(payAliPayBean.getMessage() + "");
        }

    }

    public void getPayOrderWXResult(WXBean payWXBean) {
        Logger.d("微信订单提交 code = %s", payWXBean.getCode());
        // Unlike the Alipay path, a code other than "200" produces no toast here; only the log
        // line above records it.
        if ("200".equals(payWXBean.getCode())) {
            RxToast.info(payWXBean.getMessage());
            appid = payWXBean.getAppid();
            partnerid = payWXBean.getPartnerid();
            prepayid = payWXBean.getPrepayid();
            noncestr = payWXBean.getNoncestr();
            sign = payWXBean.getSign();
            timestamp = payWXBean.getTimestamp();
            doWXPay();
        }
    }

    private void doWXPay() {
        // The server-issued sign and timestamp are passed after the listener, in the last two
        // argument positions.
        WechatPayTools.wechatPayApp(context, appid, partnerid, WX_PRIVATE, prepayid, noncestr, new OnSuccessAndErrorListener() {
            @Override
            public void onSuccess(String code) {
                RxToast.warning("支付成功");
                // Success opens the order list as paid and awaiting shipment (payStatus "2",
                // expressStatus "0"). Failure below opens it as awaiting payment (payStatus "1").
                // Neither branch checks type, so voucher payments land here too.
                Router.newIntent(context).to(MyOrderActivity.class).putString("payStatus", "2").putString("expressStatus", "0")
                        .putString("remindStatus", "").putString("tittle", "待发货").launch();
            }

            @Override
            public void onError(String content) {
                RxToast.warning("支付失败");
                Router.newIntent(context).to(MyOrderActivity.class).putString("payStatus", "1").putString("expressStatus", "")
                        .putString("remindStatus", "").putString("tittle", "待付款").launch();
            }
        }, sign, timestamp);
    }

    /**
     * Starts the Alipay app payment with the server's app id and key, the settlement id as the
     * order number and the formatted amount. The same fixed shop text fills both descriptive slots
     * of AliPayModel.
     */
    private void doZFPay() {
        //客户端支付宝支付
        MyAliPayTool.aliPay(
                context,
                APP_ID,
                true,
                RSA_PRIVATE,
                new AliPayModel(
                        payOrderNo,
                        formatAmont,
                        "示例商店",
                        "示例商店"), new OnSuccessAndErrorListener() {
            @Override
            public void onSuccess(String s) {
                RxToast.warning("您的订单已支付成功");
                // For "J" the targets match the WeChat path. For "V" the app returns to
                // MainActivity instead, and CLEAR_TOP closes any activities above an existing
                // MainActivity in the task.
                if(type.equals("J")){
                    Router.newIntent(context)
                            .putString("payStatus", "2")
                            .putString("expressStatus", "0")
                            .putString("remindStatus", "")
                            .putString("tittle", "待发货")
                            .to(MyOrderActivity.class)
                            .launch();
                }else if(type.equals("V")){
                    //代金券
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
            }

            @Override
            public void onError(String s) {
                RxToast.warning("支付失败");
                // After a failed voucher payment the screen stays here once the toast is shown,
                // because the "V" branch launches nothing.
                if(type.equals("J")){
                    Router.newIntent(context)
                            .putString("payStatus", "1")
                            .putString("expressStatus", "")
                            .putString("remindStatus", "")
                            .putString("tittle", "待付款")
                            .to(MyOrderActivity.class)
                            .launch();
                }else if(type.equals("V")){
                    //代金券
                }
            }
        }, notifyUrl, aliPayString);
    }


}
