/*
 * Wallet screen that shows the balance, the transaction history, a withdrawal popup and a dialog
 * for setting a withdrawal password. initData builds the header and the password dialog before it
 * sends any request, because the result handlers write to tvBalance and centerWithDrawPawDialog.
 * It then asks the presenter whether a password exists and for the history list. getIsPawResult
 * opens the dialog when none exists, getMyWalletListResult fills the list and balance, and a
 * successful withdrawal reloads the list.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.MywalletHistoryAdapter;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.IsPawBean;
import com.example.jiuguodian.bean.MyWalletBean;
import com.example.jiuguodian.bean.MyWalletListBean;
import com.example.jiuguodian.persenter.PMyWalletA;
import com.example.jiuguodian.utils.Logger;
import com.example.jiuguodian.utils.WalletPop;
import com.example.jiuguodian.utils.dialog.CenterWithDrawPawDialog;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class MyWalletActivity extends XActivity<PMyWalletA> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;
    /**
     * The adapter's backing list; it is filled by replaceData in getMyWalletListResult.
     */
    private List<MyWalletListBean.AccountItemListBean> stringList = new ArrayList<>();
    private MywalletHistoryAdapter mywalletHistoryAdapter;
    /**
     * Built once in initWithDrawPaw. The null check there stops repeated calls from creating a
     * second dialog.
     */
    private CenterWithDrawPawDialog centerWithDrawPawDialog;
    private View headerFirst;
    /**
     * Balance label inside the header. getMyWalletListResult writes it, and its text is copied
     * into the withdrawal popup.
     */
    private TextView tvBalance;

    @Override
    public void initData(Bundle savedInstanceState) {
        mHelper.getSwipeBackLayout().setEnableGesture(false);
        tvTittle.setText("提现");
        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mywalletHistoryAdapter = new MywalletHistoryAdapter(R.layout.item_my_wallet_history, stringList);
        listRecyclerView.setAdapter(mywalletHistoryAdapter);
        // Both helpers run before the presenter requests below, so the header views and the dialog
        // exist when results arrive.
        initHeaderWallet();
        initWithDrawPaw();
        // The header becomes the first row of the list and stays above the history when
        // replaceData swaps the data.
        mywalletHistoryAdapter.addHeaderView(headerFirst);
        getP().getMyWalletPaw();
        getP().getMyWalletList();
    }

    //初始化密码弹框
    private void initWithDrawPaw() {
        if (centerWithDrawPawDialog == null) {
            centerWithDrawPawDialog = new CenterWithDrawPawDialog(context);
            TextView cancelView = centerWithDrawPawDialog.getCancelView();
            TextView sureView = centerWithDrawPawDialog.getSureView();
            final EditText editText = centerWithDrawPawDialog.getEditText();
            final EditText reEditText = centerWithDrawPawDialog.getReEditText();
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling closes the dialog and also leaves the wallet screen.
                    centerWithDrawPawDialog.dismiss();
                    Router.pop(context);
                }
            });
            sureView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both entries go to the presenter unchanged. The dialog stays open until
                    // getWithDrawResult dismisses it on a "200" code.
                    String s = editText.getText().toString();
                    String s1 = reEditText.getText().toString();
                    getP().getWithDrawSetPaw(s, s1);
                }
            });
        }
    }


    //初始化头部
    private void initHeaderWallet() {
        headerFirst = View.inflate(context, R.layout.header_my_walet_first, null);
        ImageView userImg = headerFirst.findViewById(R.id.user_img);
        TextView userNick = headerFirst.findViewById(R.id.user_nick);
        tvBalance = headerFirst.findViewById(R.id.tv_balance);
        LinearLayout llWithdraw = headerFirst.findViewById(R.id.ll_withdraw);
        // Reads cached profile values; a missing key gives "", which leaves the nickname label
        // blank.
        String nickName = SharedPref.getInstance().getString("nickName", "");
        String headPortrait = SharedPref.getInstance().getString("headPortrait", "");
        String token = SharedPref.getInstance().getString("token", "");
        userNick.setText(nickName);
        RequestOptions options = RequestOptions.circleCropTransform();
        // With no stored token the app logo is shown instead of loading headPortrait.
        if (RxDataTool.isNullString(token)) {
            userImg.setImageResource(R.mipmap.logo);
        } else {
            Glide.with(context).load(headPortrait).into(userImg);
        }

        // A tap opens a WalletPop that shows the balance text currently displayed in the header.
        llWithdraw.setOnClickListener(v -> {
            RxToast.info("提现");
            WalletPop pop = new WalletPop(MyWalletActivity.this);
            pop.getTvBalance().setText(tvBalance.getText().toString());
            pop.setIWalletCallback(new WalletPop.WalletCallback() {
                @Override
                public void onButWithdrawclickListenter() {
                    // Sends the account and password fields to the presenter and closes the popup
                    // at once; the outcome arrives in getMyWalletResult.
                    getP().getMyWallet(pop.getEtWithdrawalAccount().getText().toString(), pop.getEtPwd().getText().toString());
                    pop.dismiss();
                }
            });
            (MyWalletActivity.this).getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    // Posted to the decor view, so the popup is shown after the current click has
                    // been handled, anchored to the window's root view.
                    pop.showCenter((MyWalletActivity.this).getWindow().getDecorView());
                }
            });
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public PMyWalletA newP() {
        return new PMyWalletA();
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
     * The dialog opens only for a "200" code with isWithdraw "0". Any other value or code leaves
     * it hidden.
     */
    public void getIsPawResult(IsPawBean isPawBean) {
        String code = isPawBean.getCode();
        if ("200".equals(code)) {
            String isWithdraw = isPawBean.getIsWithdraw();//0不存在1存在
            if ("0".equals(isWithdraw)) {
                centerWithDrawPawDialog.show();
            } else {
                boolean isWithdraw1 = "1".equals(isWithdraw);
            }
        }
    }

    /**
     * On success, shows a toast and closes the password dialog. On failure, shows a warning and
     * keeps the dialog open so the user can try again.
     */
    public void getWithDrawResult(AppSuccessBean appSuccessBean) {
        String code = appSuccessBean.getCode();
        String message = appSuccessBean.getMessage();
        if ("200".equals(code)) {
            RxToast.success(message);
            centerWithDrawPawDialog.dismiss();
        } else {
            RxToast.warning(message);
        }
    }

    public void getMyWalletListResult(MyWalletListBean myWalletListBean) {
        String code = myWalletListBean.getCode();
        if ("200".equals(code)) {
            List<MyWalletListBean.AccountItemListBean> accountItemList = myWalletListBean.getAccountItemList();
            mywalletHistoryAdapter.replaceData(accountItemList);
            // The balance is an int shown as plain digits; for example 150 is shown as "150". A
            // non-"200" code leaves the earlier balance and list in place.
            int balance = myWalletListBean.getBalance();
            tvBalance.setText("" + balance);
        }
    }

    /**
     * Logs the returned code; on success the balance and history are loaded again.
     */
    public void getMyWalletResult(MyWalletBean myWalletBean) {
        String code = myWalletBean.getCode();
        Logger.d("提现 = %s", code);
        if ("200".equals(code)) {
            getP().getMyWalletList();
        }
    }
}
