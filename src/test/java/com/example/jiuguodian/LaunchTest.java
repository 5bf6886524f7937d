package com.example.jiuguodian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.example.jiuguodian.ui.LaucherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launch: ad and version from the server, the first-run agreement, the countdown, the tabs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstLaunchShowsTheAgreementThenCountsDownToTheTabs() throws Exception {
        AppDriver phone = new AppDriver().launch();
        String screen = phone.screen();
        assertTrue(screen, screen.contains("版本更新"));
        assertTrue(screen, screen.contains("[tv_agree] 同意"));
        assertNotNull(((ImageView) phone.activity().findViewById(R.id.iv_ad)).getDrawable());

        phone.tap("以后再说").tap("同意").settle(1000);
        assertEquals(LaucherActivity.class, phone.activity().getClass());
        phone.settle(2500);

        assertEquals(MainActivity.class, phone.activity().getClass());
        screen = phone.screen();
        for (String tab : new String[]{"实体店", "探店", "发现", "购物车", "我的"}) {
            assertTrue(screen, screen.contains("[tv_tab_title] " + tab));
        }
        assertTrue("the first tab shows the server's videos: " + screen, screen.contains("[goods_introduce] 商品"));
    }

    @Test
    public void decliningTheAgreementClosesTheApp() throws Exception {
        AppDriver phone = new AppDriver().launch();
        phone.tap("不同意").settle(4000);
        assertTrue(phone.screen().contains("the app is closed"));
    }

    @Test
    public void aSecondLaunchSkipsTheAgreementAndATapSkipsTheCountdown() throws Exception {
        AppDriver phone = new AppDriver().launch();
        phone.tap("同意").settle(3500);
        phone.close();

        phone.launch();
        assertFalse(phone.screen().contains("同意"));
        phone.tap("countTimeProgressView");
        assertEquals(MainActivity.class, phone.activity().getClass());
    }
}
