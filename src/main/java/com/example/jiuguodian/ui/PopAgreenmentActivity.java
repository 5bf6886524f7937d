package com.example.jiuguodian.ui;

import com.example.jiuguodian.R;

/**
 * 用户协议 page: the 《用户协议》 link of the launch popup and of the "my" page opens it.
 */
public class PopAgreenmentActivity extends TextPageActivity {

    public PopAgreenmentActivity() {
        super("用户协议", R.string.user_agreement_text);
    }

    @Override
    public Object newP() {
        // No presenter: this page only shows its text.
        return null;
    }
}
