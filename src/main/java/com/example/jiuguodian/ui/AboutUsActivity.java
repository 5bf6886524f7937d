/*
 * Static text page: TextPageActivity receives the title 关于我们 and the about-us string resource, and
 * newP supplies PAboutUsA.
 */
package com.example.jiuguodian.ui;

import com.example.jiuguodian.R;
import com.example.jiuguodian.persenter.PAboutUsA;

/**
 * 关于我们 page, opened from the settings.
 */
public class AboutUsActivity extends TextPageActivity<PAboutUsA> {

    public AboutUsActivity() {
        super("关于我们", R.string.about_us_text);
    }

    @Override
    public PAboutUsA newP() {
        return new PAboutUsA();
    }
}
