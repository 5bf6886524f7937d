/*
 * Drives the account screen: it shows the stored nickname and avatar and small count badges for
 * four order states, and it offers entry points that open a feature screen or, when no token is
 * stored, the login screen. Each resume reads the nickname, avatar URL and token from SharedPref.
 * Order counts are requested from the PMyF presenter in initData and again after every returned
 * activity result. The presenter answers through getOrderStatusResult, getChangeImageResult and
 * getChangePersonalNickResult; the last two also write the new value to SharedPref, so the next
 * resume shows it.
 */
package com.example.jiuguodian.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xdroidmvp.util.ViewUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.ChangeSuccessBean;
import com.example.jiuguodian.bean.OrderStatusBean;
import com.example.jiuguodian.persenter.PMyF;
import com.example.jiuguodian.ui.AgreementActivity;
import com.example.jiuguodian.ui.LoginActivity;
import com.example.jiuguodian.ui.MyAttentionActivity;
import com.example.jiuguodian.ui.MyFindListActivity;
import com.example.jiuguodian.ui.MyOrderActivity;
import com.example.jiuguodian.ui.MyPickUpOrderActivity;
import com.example.jiuguodian.ui.MyVoucherActivity;
import com.example.jiuguodian.ui.MyWalletActivity;
import com.example.jiuguodian.ui.PopAgreenmentActivity;
import com.example.jiuguodian.ui.SettingActivity;
import com.example.jiuguodian.ui.ShareMakeMoneyActivity;
import com.example.jiuguodian.utils.Logger;
import com.example.jiuguodian.utils.dialog.BottomChangImageDialog;
import com.example.jiuguodian.utils.dialog.CenterEditResetUserName;
import com.example.jiuguodian.utils.dialog.CenterPhoneDialog;
import com.gcssloop.widget.RCImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

import io.reactivex.functions.Consumer;

import java.util.List;

public class MyFragment extends XFragment<PMyF> {
    /**
     * Login token, reloaded from SharedPref on every onResume; each click handler checks it and
     * treats a null or empty value as logged out.
     */
    private String token;

    @BindView(R.id.fl_wait_pay)
    FrameLayout flWaitPay;
    @BindView(R.id.fl_wait_fa)
    FrameLayout flWaitFa;
    @BindView(R.id.fl_wait_shou)
    FrameLayout flWaitShou;
    @BindView(R.id.fl_wait_comment)
    FrameLayout flWaitComment;
    @BindView(R.id.my_order)
    TextView myOrder;
    @BindView(R.id.fl_all)
    FrameLayout flAll;

    @BindView(R.id.user_img)
    RCImageView userImg;
    @BindView(R.id.user_nick)
    TextView userNick;
    /**
     * Nickname edit dialog, built once by initChangTextDialog; the three view fields below are its
     * title, input and confirm views, kept so the nickname click can reuse them on each opening.
     */
    private CenterEditResetUserName rxDialogEditSureCancel;
    private TextView titleView;
    private EditText editText;
    private TextView sureView;

    @BindView(R.id.bt_setting)
    ImageView btSetting;
    @BindView(R.id.ll_my_find)
    LinearLayout llMyFind;
    @BindView(R.id.ll_my_voucher)
    LinearLayout llMyVoucher;
    @BindView(R.id.ll_make_money)
    LinearLayout llMakeMoney;
    @BindView(R.id.ll_kefu)
    LinearLayout llKefu;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_fa)
    TextView tvFa;
    @BindView(R.id.tv_shou)
    TextView tvShou;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.ll_my_code)
    LinearLayout llMyCode;
    /**
     * Customer-service dial dialog, rebuilt with new listeners on every onResume by
     * initCenterKeFu.
     */
    private CenterPhoneDialog centerPhoneDialog;
    @BindView(R.id.ll_my_attention)
    LinearLayout llMyAttention;
    @BindView(R.id.ll_wallet)
    LinearLayout llWallet;
    @BindView(R.id.agreementAndPolicy)
    TextView agreementAndPolicy;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * Reads the stored profile on each return to the screen, so changes saved elsewhere show up
     * without a restart. It also rebuilds the service dialog and the link spans every time.
     */
    @Override
    public void onResume() {
        super.onResume();
        //当前页面显示的时候进行查询相关的数据
        String nickNamePre = SharedPref.getInstance().getString("nickName", "");
        String headPortrait = SharedPref.getInstance().getString("headPortrait", "");
        token = SharedPref.getInstance().getString("token", "");
        userNick.setText(nickNamePre);

        RequestOptions options = RequestOptions.circleCropTransform();
        Logger.d("我的头像 ：%s", headPortrait);
        // The bundled logo is used only when both the token and the avatar URL are empty; in every
        // other case Glide loads whatever URL is stored.
        if (RxDataTool.isNullString(token) && "".equals(headPortrait)) {
            userImg.setImageResource(R.mipmap.logo);
        } else {
            Glide.with(context).load(headPortrait).into(userImg);
        }
        // onAgreement must run before onPolicy, because onPolicy copies the TextView's current
        // text, spans included, and so keeps the first range's colour and link.
        initCenterKeFu();
        onAgreement();
        onPolicy();
    }

    /**
     * Confirm turns the dialog's text into a dial intent: the "电话：" label is removed and "tel:" is
     * put in front. For example, a text of "电话：123" gives the URI "tel:123". ACTION_DIAL only
     * opens the dialer with the number filled in; it does not place the call.
     */
    private void initCenterKeFu() {
        centerPhoneDialog = new CenterPhoneDialog(context);
        TextView ll_dialog_cancel = centerPhoneDialog.getCancelView();
        TextView ll_diaog_sure = centerPhoneDialog.getSureView();
        TextView editText = centerPhoneDialog.getEditText();

        ll_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                centerPhoneDialog.dismiss();
            }
        });
        ll_diaog_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + editText.getText().toString().replace("电话：", "")));
                startActivity(intent);
            }

        });


    }

    /**
     * Builds the nickname dialog before the first order-count request, so its views exist by the
     * time the nickname can be clicked.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initChangTextDialog();
        //初始化数据
        getP().getOrderStatus();
    }

    /**
     * Presenter callback with the order counts. A code other than "200" changes nothing, so the
     * badges keep their old state. For each of the four states a non-zero count shows its badge
     * with the number (a pending count of 3 shows "3"), and zero hides the badge.
     */
    public void getOrderStatusResult(OrderStatusBean bean) {
        String code = bean.getCode();
        if (code.equals("200")) {
            Logger.d("订单状态 数据回来了");
            //根据返回的数据判断小红点是否显示
            if (bean.getPendingCount() != 0) {
                tvPay.setVisibility(View.VISIBLE);
                tvPay.setText(bean.getPendingCount() + "");
            } else {
                tvPay.setVisibility(View.GONE);
            }
            if (bean.getDeliveredCount() != 0) {
                tvFa.setVisibility(View.VISIBLE);
                tvFa.setText(bean.getDeliveredCount() + "");
            } else {
                tvFa.setVisibility(View.GONE);
            }
            if (bean.getReceivedCount() != 0) {
                tvShou.setVisibility(View.VISIBLE);
                tvShou.setText(bean.getReceivedCount() + "");
            } else {
                tvShou.setVisibility(View.GONE);
            }
            if (bean.getCommentCount() != 0) {
                tvComment.setVisibility(View.VISIBLE);
                tvComment.setText(bean.getCommentCount() + "");
            } else {
                tvComment.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public PMyF newP() {
        return new PMyF();
    }

    /**
     * One handler for all fifteen bound views. Every case first checks the token and opens
     * LoginActivity if it is empty, so none of these features can start while logged out.
     */
    @OnClick({R.id.fl_wait_pay, R.id.fl_wait_fa, R.id.fl_wait_shou, R.id.fl_wait_comment, R.id.fl_all, R.id.user_img, R.id.user_nick, R.id.bt_setting, R.id.ll_my_find, R.id.ll_my_voucher, R.id.ll_make_money, R.id.ll_kefu, R.id.ll_my_code, R.id.ll_my_attention, R.id.ll_wallet})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.bt_setting:
                if (RxDataTool.isNullString(token)) {
                    Router.newIntent(context).to(LoginActivity.class).launch();
                } else {
                    Router.newIntent(context).to(SettingActivity.class).launch();
                }
                break;
            // Each order tile opens MyOrderActivity with a payStatus/expressStatus pair: pending
            // payment (1,0), to ship (2,0), to receive (2,1) and to review (2,2); "all" sends two
            // empty strings. remindStatus is always "0". Request code 1 brings control back to
            // onActivityResult, which refreshes the badges.
            case R.id.fl_wait_pay:
                //待付款
                if (RxDataTool.isNullString(token)) {
                    Router.newIntent(context).to(LoginActivity.class).launch();
                } else {
                    Intent intent = new Intent(context, MyOrderActivity.class);
                    intent.putExtra("payStatus", "1");
                    intent.putExtra("expressStatus", "0");
                    intent.putExtra("remindStatus", "0");
                    intent.putExtra("tittle", "待付款");
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.fl_wait_fa:
                if (RxDataTool.isNullString(token)) {
                    Router.newIntent(context).to(LoginActivity.class).launch();
                } else {
                    Intent intent = new Intent(context, MyOrderActivity.class);
                    intent.putExtra("payStatus", "2");
                    intent.putExtra("expressStatus", "0");
                    intent.putExtra("remindStatus", "0");
                    intent.putExtra("tittle", "待发货");
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.fl_wait_shou:
                if (RxDataTool.isNullString(token)) {
                    Router.newIntent(context).to(LoginActivity.class).launch();
                } else {
                    Intent intent = new Intent(context, MyOrderActivity.class);
                    intent.putExtra("payStatus", "2");
                    intent.putExtra("expressStatus", "1");
                    intent.putExtra("remindStatus", "0");
                    intent.putExtra("tittle", "待收货");
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.fl_wait_comment:
                if (RxDataTool.isNullString(token)) {
                    Router.newIntent(context).to(LoginActivity.class).launch();
                } else {
                    Intent intent = new Intent(context, MyOrderActivity.class);
                    intent.putExtra("payStatus", "2");
                    intent.putExtra("expressStatus", "2");
                    intent.putExtra("remindStatus", "0");
                    intent.putExtra("tittle", "待点评");
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.fl_all:
                if (RxDataTool.isNullString(token)) {
                    Router.newIntent(context).to(LoginActivity.class).launch();
                } else {
                    Intent intent = new Intent(context, MyOrderActivity.class);
                    intent.putExtra("payStatus", "");
                    intent.putExtra("expressStatus", "");
                    intent.putExtra("remindStatus", "0");
                    intent.putExtra("tittle", "我的订单");
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.user_img:
                //更改头像
                if (RxDataTool.isNullString(token)) {
                    Router.newIntent(context).to(LoginActivity.class).launch();
                } else {
                    // The avatar dialog opens only after the camera and storage permissions are
                    // granted.
                    requestPermission();
                }

                break;

            case R.id.user_nick:
                //编辑昵称
                if (RxDataTool.isNullString(token)) {
                    Router.newIntent(context).to(LoginActivity.class).launch();
                } else {
                    // The confirm listener is replaced each time the dialog opens, so it always
                    // compares against the nickname shown at that moment, not an earlier one.
                    rxDialogEditSureCancel.show(); //启动中心确认编辑对话框
                    final String nickString = userNick.getText().toString(); //修改前的昵称
                    titleView.setText("请输入您的昵称");
                    editText.setText(nickString);
                    editText.setSelection(nickString.length());
                    sureView.setOnClickListener(new View.OnClickListener() {
                        private String newNick;

                        @Override
                        public void onClick(View v) {
                            //更改键盘中的昵称并且在我的界面进行相关的显示
                            newNick = editText.getText().toString();
                            // An unchanged nickname just closes the dialog without a request. An
                            // empty one shows a warning and leaves the dialog open. Any other
                            // value closes it and is sent to the presenter, and the label is only
                            // updated later in getChangePersonalNickResult.
                            if (nickString.equals(newNick)) {
                                rxDialogEditSureCancel.dismiss();
                            } else {
                                if (newNick.isEmpty()) {
                                    RxToast.warning("昵称不能为空,请重新输入");
                                } else {
                                    rxDialogEditSureCancel.dismiss();
                                    //传给后台更换的昵称
                                    getP().getChangNickData(newNick);
                                }
                            }
                        }
                    });
                }
                break;
            case R.id.ll_my_find:
                if (RxDataTool.isNullString(token)) {
                    Router.newIntent(context).to(LoginActivity.class).launch();
                } else {
                    Router.newIntent(context).to(MyFindListActivity.class).launch();
                }
                break;
            case R.id.ll_my_voucher:
                //我的优惠券
                if (RxDataTool.isNullString(token)) {
                    Router.newIntent(context).to(LoginActivity.class).launch();
                } else {
                    Router.newIntent(context).to(MyVoucherActivity.class).launch();
                }

                break;
            case R.id.ll_my_attention:
                //我的关注
                if (RxDataTool.isNullString(token)) {
                    Router.newIntent(context).to(LoginActivity.class).launch();
                } else {
                    Router.newIntent(context).to(MyAttentionActivity.class).launch();
                }

                break;
            case R.id.ll_wallet:
                //我的钱包
                if (RxDataTool.isNullString(token)) {
                    Router.newIntent(context).to(LoginActivity.class).launch();
                } else {
                    Router.newIntent(context).to(MyWalletActivity.class).launch();
                }

                break;

            case R.id.ll_make_money:
                //我要赚钱
                if (RxDataTool.isNullString(token)) {
                    Router.newIntent(context).to(LoginActivity.class).launch();
                } else {
                    Router.newIntent(context).to(ShareMakeMoneyActivity.class).launch();
                }
                break;
            case R.id.ll_kefu:
                if (RxDataTool.isNullString(token)) {
                    Router.newIntent(context).to(LoginActivity.class).launch();

                } else {
                    centerPhoneDialog.show();
                }
                break;
            case R.id.ll_my_code:
                if (RxDataTool.isNullString(token)) {
                    Router.newIntent(context).to(LoginActivity.class).launch();
                } else {
                    // Unlike the other entries, this screen receives its title through the
                    // Router's string extra.
                    Router.newIntent(context).putString("tittle", "我的提货码").to(MyPickUpOrderActivity.class).launch();
                }
                break;
        }
    }

    private void requestPermission() {
        // The Boolean passed to the consumer is true only when every requested permission is
        // granted, so refusing either one leads to the warning toast.
        getRxPermissions().request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean permission) throws Exception {
                        if (permission) {
                            upLoadPic();
                        } else {
                            RxToast.warning("权限MyRxDialogChoose被拒，不能更换头像，请打开拍照权限重试");
                        }
                    }
                });
    }

    private void upLoadPic() {
        new BottomChangImageDialog(context).show();
    }

    /**
     * The order counts are fetched again after every result, whatever the request code, which
     * covers returns from the order screens started with code 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getP().getOrderStatus();
        // Results with request code 188 are read as picture-selector results and give the list of
        // chosen media.
        if (requestCode == 188) {
            // 图片选择

            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            // The loading indicator is shown before the first upload starts; a cancelled selector
            // returns no pictures and starts none.
            if (!selectList.isEmpty()) {
                ViewUtil.showLoading(context, true);
            }
            // Each chosen picture is uploaded with its own presenter call. The 500 ms sleep runs
            // on the calling thread between calls, so for example three pictures hold this method
            // for about 1.5 seconds.
            for (int i = 0; i < selectList.size(); i++) {
                String path = selectList.get(i).getPath();
                getP().getUploadChangeImage(path);

                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * 上传图片给服务器后服务器的回调对应的处理
     */
    public void getChangeImageResult(ChangeSuccessBean bean) {

        // Presenter callback for the avatar upload. On "200" the new URL is saved under the same
        // "headPortrait" key that onResume reads and is loaded right away; any other code only
        // shows the server message as a warning.
        String code = bean.getCode();
        String message = bean.getMessage();
        if ("200".equals(code)) {

            String headPortrait = bean.getHeadPortrait();

            SharedPref.getInstance().putString("headPortrait", headPortrait);
            Glide.with(context).load(headPortrait).into(userImg);
            RxToast.success(message);

        } else {
            RxToast.warning(message);
        }
    }

    /**
     * The null check makes this a one-time setup; calling it again keeps the existing dialog and
     * its cancel listener.
     */
    private void initChangTextDialog() {
        if (rxDialogEditSureCancel == null) {
            rxDialogEditSureCancel = new CenterEditResetUserName(context);
            titleView = rxDialogEditSureCancel.getTitleView();
            editText = rxDialogEditSureCancel.getEditText();
            sureView = rxDialogEditSureCancel.getSureView();
            TextView cancelView = rxDialogEditSureCancel.getCancelView();
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rxDialogEditSureCancel.dismiss();
                }
            });
        }
    }

    /**
     * Presenter callback for the nickname change; newNick is the value that was sent. Only a "200"
     * code stores it under "nickName" and shows it, so a failed request leaves both the label and
     * SharedPref unchanged.
     */
    public void getChangePersonalNickResult(AppSuccessBean bean, String newNick) {
        String code = bean.getCode();
        String message = bean.getMessage();
        if ("200".equals(code)) {
            SharedPref.getInstance().putString("nickName", newNick);//将新的昵称存到本地，方便后面取用

            userNick.setText(newNick);
            RxToast.success(message);
        } else {
            RxToast.warning(message);
        }
    }

    /**
     * Colours characters 7 to 13 (end exclusive) of the layout text and makes that range open
     * AgreementActivity. The offsets are fixed, so the layout text must be at least 13 characters
     * long, or setSpan throws IndexOutOfBoundsException.
     */
    private void onPolicy() {
        SpannableStringBuilder spannableString
                = new SpannableStringBuilder(agreementAndPolicy.getText());
        ForegroundColorSpan foregroundColorSpan
                = new ForegroundColorSpan(Color.parseColor("#4A90E2"));
        spannableString.setSpan(foregroundColorSpan, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementAndPolicy.setText(spannableString);
        // The second builder copies the text that already carries the colour span, so both spans
        // end up on the final text.
        SpannableStringBuilder builder
                = new SpannableStringBuilder(agreementAndPolicy.getText());
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Router.newIntent(context).to(AgreementActivity.class).launch();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //去掉超链接下划线
                ds.setUnderlineText(false);
            }
        };
        builder.setSpan(clickableSpan, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for a ClickableSpan to receive touches; without it the
        // range is coloured but does nothing.
        agreementAndPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        agreementAndPolicy.setText(builder);
    }

    /**
     * Same pattern as onPolicy for characters 0 to 6 (end exclusive), which open
     * PopAgreenmentActivity. It runs first, so onPolicy builds on the spans it sets.
     */
    private void onAgreement() {
        SpannableStringBuilder policy
                = new SpannableStringBuilder(agreementAndPolicy.getText());
        ForegroundColorSpan foregroundColorSpan1
                = new ForegroundColorSpan(Color.parseColor("#4A90E2"));
        policy.setSpan(foregroundColorSpan1, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementAndPolicy.setText(policy);

        SpannableStringBuilder BuilderPolicy
                = new SpannableStringBuilder(agreementAndPolicy.getText());
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Router.newIntent(context).to(PopAgreenmentActivity.class).launch();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //去掉超链接下划线
                ds.setUnderlineText(false);
            }
        };
        // updateDrawState above removes the underline that ClickableSpan would draw by default, so
        // the link is marked only by the blue colour span.
        BuilderPolicy.setSpan(clickableSpan1, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementAndPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        agreementAndPolicy.setText(BuilderPolicy);
    }
}
