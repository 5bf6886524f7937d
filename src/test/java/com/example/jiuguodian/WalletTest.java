/*
 * These tests drive 我的's wallet for member 13800000001, whose seeded balance is 150 with a 分享收益
 * history entry. Entering the wallet without a withdrawal password shows the et_paw/et_re_paw
 * dialog first. A withdrawal goes through ll_withdraw with the amount in editText2 and the
 * password in ed_search. The second test again finds no password set, so each test starts from the
 * seeded data.
 */
package com.example.jiuguodian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.jiuguodian.ui.MyWalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wallet: balance and history, the withdrawal password, a withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Test
    public void aMemberSetsThePasswordAndWithdrawsPartOfTheBalance() throws Exception {
        AppDriver phone = new AppDriver().toTabs().login("13800000001").tap("我的").tap("ll_wallet");
        assertEquals(MyWalletActivity.class, phone.activity().getClass());
        String screen = phone.screen();
        assertTrue(screen, screen.contains("[tv_balance] 150") && screen.contains("[history_name] 分享收益"));
        assertTrue(screen, screen.contains("设置提现密码"));

        phone.type("et_paw", "123456").type("et_re_paw", "123456").tap("tv_paw_sure");
        // Two matching entries set the password, and the dialog closes.
        assertEquals("提现密码设置成功", phone.toast());
        phone.tap("ll_withdraw");
        assertTrue(phone.screen(), phone.screen().contains("[textView7] 150"));
        phone.type("editText2", "100").type("ed_search", "123456").tap("but_withdraw");
        screen = phone.screen();
        // 150 − 100 leaves 50, and the history gains a 提现 row of -100.
        assertTrue(screen, screen.contains("[tv_balance] 50"));
        assertTrue(screen, screen.contains("[history_name] 提现") && screen.contains("[history_amount] -100"));
    }

    @Test
    public void theWalletNeedsAPasswordAndRefusesAWrongOneAndAnAmountOverTheBalance() throws Exception {
        AppDriver phone = new AppDriver().toTabs().login("13800000001").tap("我的").tap("ll_wallet");
        // no password yet: cancelling the dialog leaves the wallet
        phone.tap("tv_paw_cancel");
        assertEquals(MainActivity.class, phone.activity().getClass());
        phone.tap("ll_wallet").type("et_paw", "123456").type("et_re_paw", "654321").tap("tv_paw_sure");
        assertEquals("两次输入的密码不一致", phone.toast());
        // Mismatched entries keep the dialog open with its fields.
        assertTrue(phone.screen(), phone.screen().contains("[et_re_paw]"));
        phone.type("et_re_paw", "123456").tap("tv_paw_sure");
        assertFalse(phone.screen(), phone.screen().contains("[et_paw]"));

        // a wrong password withdraws nothing, on screen and on the server
        phone.tap("ll_withdraw").type("editText2", "100").type("ed_search", "111111").tap("but_withdraw");
        // Leaving and re-entering the wallet reloads it, so the balance shown is the server's own.
        phone.back().tap("ll_wallet");
        String screen = phone.screen();
        assertTrue(screen, screen.contains("[tv_balance] 150") && !screen.contains("[history_name] 提现"));
        assertFalse("the password is kept: " + screen, screen.contains("[et_paw]"));

        // an amount over the balance is refused
        phone.tap("ll_withdraw").type("editText2", "151").type("ed_search", "123456").tap("but_withdraw");
        phone.back().tap("ll_wallet");
        screen = phone.screen();
        assertTrue(screen, screen.contains("[tv_balance] 150") && !screen.contains("[history_name] 提现"));
    }
}
