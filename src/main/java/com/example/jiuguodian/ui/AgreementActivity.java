package com.example.jiuguodian.ui;

import com.example.jiuguodian.R;
import com.example.jiuguodian.persenter.PAgreeMentA;

/**
 * 隐私政策 page: the 《隐私政策》 link of the launch popup and of the "my" page opens it.
 */
public class AgreementActivity extends TextPageActivity<PAgreeMentA> {

    public AgreementActivity() {
        super("隐私政策", R.string.privacy_policy_text);
    }

    @Override
    public PAgreeMentA newP() {
        return new PAgreeMentA();
    }
}
