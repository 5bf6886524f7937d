/*
 * Presents a withdrawal popup with account and password inputs, a balance label and a withdraw
 * button. The constructor inflates the layout and caches the fields; callers read or fill them
 * through the getters, and a withdraw tap is passed to the WalletCallback set earlier.
 */
package com.example.jiuguodian.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.jiuguodian.R;

public class WalletPop extends MvpCommonPopView {


    private WalletCallback IWalletCallback;
    private Context mContext;

    public void setIWalletCallback(WalletCallback walletCallback) {
        IWalletCallback = walletCallback;
    }

    public WalletPop(Context context) {
        super(context);
        // mContext is assigned before initView because inflation uses it.
        mContext=context;
        initView();
    }

    private EditText etWithdrawalAccount;
    private EditText etPwd;
    private TextView tvBalance;

    private void initView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_wallet, null);
        Button butWithdraw = contentView.findViewById(R.id.but_withdraw);
        etWithdrawalAccount = contentView.findViewById(R.id.editText2);
        etPwd = contentView.findViewById(R.id.ed_search);
        tvBalance = contentView.findViewById(R.id.textView7);

        // No null check here, so setIWalletCallback must be called before the button can be
        // tapped.
        butWithdraw.setOnClickListener(v -> IWalletCallback.onButWithdrawclickListenter());

        setContentView(contentView);
        setOnBackKeyDismiss(true);
        setTouchOutsideDismiss(true);
    }


    public EditText getEtWithdrawalAccount() {
        return etWithdrawalAccount;
    }

    public EditText getEtPwd() {
        return etPwd;
    }

    public TextView getTvBalance() {
        return tvBalance;
    }

    public interface WalletCallback {
        void onButWithdrawclickListenter();
    }
}
