package com.example.jiuguodian.ui;

import com.example.jiuguodian.R;

/**
 * 商家入驻 page, opened from the settings: how a shop joins.
 */
public class MerchantJoinActivity extends TextPageActivity {

    public MerchantJoinActivity() {
        super("商家入驻", R.string.merchant_join_text);
    }

    @Override
    public Object newP() {
        // No presenter: this page only shows its text.
        return null;
    }
}
