/*
 * Bank card form for withdrawals. The confirm button trims the three fields, requires the holder
 * and bank name, checks the card number, and writes all three into SharedPref before closing the
 * screen. Nothing is sent to the server, and the presenter is never called here.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.R;
import com.example.jiuguodian.persenter.PAddBankA;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

/**
 * 添加银行卡: the withdrawal account. Its presenter sends nothing, so the card is kept on the device
 * (SharedPref "bankCardName", "bankCardNumber", "bankName").
 */
public class AddBankActivity extends XActivity<PAddBankA> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mHelper.getSwipeBackLayout().setEnableGesture(false);
        TextView tvTittle = findViewById(R.id.tv_tittle);
        tvTittle.setText("添加银行卡");
        EditText etCardName = findViewById(R.id.et_card_name);
        EditText etCardNumber = findViewById(R.id.et_card_number);
        EditText etBankName = findViewById(R.id.et_bank_name);
        findViewById(R.id.iv_back).setOnClickListener(v -> Router.pop(context));
        findViewById(R.id.bt_sure).setOnClickListener(v -> {
            String cardName = etCardName.getText().toString().trim();
            String cardNumber = etCardNumber.getText().toString().trim();
            String bankName = etBankName.getText().toString().trim();
            // Whitespace-only input counts as empty because of the trim.
            if (RxDataTool.isNullString(cardName) || RxDataTool.isNullString(bankName)) {
                RxToast.warning("请填写完整的银行卡信息");
                return;
            }
            // 银行卡号 12 到 19 位数字
            if (!cardNumber.matches("\\d{12,19}")) {
                // matches needs the whole string to be 12 to 19 digits, so a number typed with
                // spaces or an 11-digit number ends up here.
                RxToast.warning("请输入正确的银行卡号");
                return;
            }
            // Each key holds one value, so saving a second card replaces the first.
            SharedPref.getInstance().putString("bankCardName", cardName);
            SharedPref.getInstance().putString("bankCardNumber", cardNumber);
            SharedPref.getInstance().putString("bankName", bankName);
            RxToast.success("添加成功");
            Router.pop(context);
        });
    }

    @Override
    public PAddBankA newP() {
        return new PAddBankA();
    }
}
